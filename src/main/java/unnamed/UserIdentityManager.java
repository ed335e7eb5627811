/*
 * One shared instance holding a mutable account id. getUserId returns it, and it stays null until
 * setAccountId or a direct field write sets it.
 */
package unnamed;

/**
 * Holds the signed-in user's account id, as the user states report it.
 */
public final class UserIdentityManager {
    public static final UserIdentityManager INSTANCE = new UserIdentityManager();

    public String accountId;

    public String getUserId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
