/*
 * The groups stay an untyped JsonArray in the single private field.
 */
package unnamed;

import com.google.gson.JsonArray;

/**
 * Response of the private-securities channel page (FundService.getSunPrivateChannel): its groups
 * as sent, which the screen reads itself.
 */
public class SunPrivateChannelEntity {
    private JsonArray items;
}
