/*
 * Declares nothing of its own; all behaviour comes from BaseActivity.
 */
package com.solnotor.gslicai;

public class MainActivity extends BaseActivity {

}
