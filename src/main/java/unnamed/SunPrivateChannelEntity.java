package unnamed;

/**
 * Response of the private-securities channel page (FundService.getSunPrivateChannel).
 */
public class SunPrivateChannelEntity {
}
