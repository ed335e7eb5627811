/*
 * Parses small JSON asset payloads with Gson into UserAsset and checks the text that the getters
 * return for each category's yuan or dollar amount. Each test builds its own payload, so the cases
 * stay independent. The formatted text is read back through the getters, not through the raw
 * fields.
 */
package com.fenmero.rice.android.api.entity.mine;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The asset amounts as the Mine tab and the asset screens show them: raw yuan/dollar text under
 * the "人民币"/"美元" keys becomes grouped two-decimal money, empty becomes "--" (income "0.00"),
 * and a settlement status is shown as "清算中" instead of being formatted.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAssetTest {

    /**
     * This uses plain Gson with no adapters registered here, so any formatting comes from
     * UserAsset itself.
     */
    private static UserAsset parse(String json) {
        return new Gson().fromJson(json, UserAsset.class);
    }

    @Test
    public void categoryAmountsAreGroupedWithTwoDecimals() {
        UserAsset asset = parse("{\"simu_asset\":{\"人民币\":\"1118000\"},\"gushou_asset\":{\"人民币\":\"5000.5\"},"
                + "\"guquan_asset\":{\"人民币\":\"0.00\"},\"foreign_asset\":{\"美元\":\"1234.567\"}}");
        // The whole number 1118000 gains thousands separators and two decimals.
        assertEquals("1,118,000.00", asset.getSimu_asset().getRmb());
        // One decimal place is padded to two: 5000.5 becomes 5,000.50.
        assertEquals("5,000.50", asset.getGushou_asset().getRmb());
        // "0.00" stays "0.00": the Mine tab hides the row on exactly this text
        assertEquals("0.00", asset.getGuquan_asset().getRmb());
        // Three decimals are rounded, not cut: 1234.567 becomes 1,234.57.
        assertEquals("1,234.57", asset.getForeign_asset().getDollar());
    }

    @Test
    public void missingAmountsShowDashButIncomeShowsZero() {
        // An empty object and an empty string are both treated as having no amount.
        UserAsset asset = parse("{\"simu_asset\":{},\"gushou_asset\":{\"人民币\":\"\"},\"foreign_asset\":{},"
                + "\"simu_income\":{},\"foreign_income\":{\"美元\":12}}");
        assertEquals("--", asset.getSimu_asset().getRmb());
        assertEquals("--", asset.getGushou_asset().getRmb());
        assertEquals("--", asset.getForeign_asset().getDollar());
        // An income with no amount reads 0.00, where an asset with no amount reads --.
        assertEquals("0.00", asset.getSimu_income().getRmb());
        // a non-text income is not shown as a number
        assertEquals("--", asset.getForeign_income().getDollar());
    }

    @Test
    public void settlementStatusIsShownNotFormatted() {
        // Both the short and the full status text are used under the yuan and dollar keys.
        UserAsset asset = parse("{\"simu_asset\":{\"人民币\":\"清算\"},\"foreign_asset\":{\"美元\":\"清算中\"},"
                + "\"foreign_income\":{\"美元\":\"清算中\"}}");
        // The shorter status text is widened to the full one instead of being parsed as a number.
        assertEquals("清算中", asset.getSimu_asset().getRmb());
        assertEquals("清算中", asset.getForeign_asset().getDollar());
        assertEquals("清算中", asset.getForeign_income().getDollar());
    }
}
