/*
 * Read-only holder for one watchlist row. It exposes getters only, with no setters or constructor
 * arguments, so all four values come from however the object is filled, and the detail path is
 * relative.
 */
package unnamed;

/**
 * One private-equity watchlist row as OptionalItemPe shows it: title (may hold HTML), net value,
 * total income and the detail page's path under the base URL.
 */
public class OptionalPeData {
    private String title;
    private String netValue;
    private String totalIncome;
    private String detailPath;

    public String getTitle() {
        return title;
    }

    public String getNetValue() {
        return netValue;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getDetailPath() {
        return detailPath;
    }
}
