/*
 * Single-method callback interface that hands a VerifyContext to onResult.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(VerifyContext context);
}
