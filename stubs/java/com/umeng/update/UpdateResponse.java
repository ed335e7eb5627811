package com.umeng.update;

/** Stand-in for the Umeng update agent's update info (never produced: no update is found). */
public class UpdateResponse {
}
