/*
 * Result of RecommendProductAdapter: a sorted carousel list plus a map from group name to its
 * sorted product list. Either field stays null when the adapter never reached its setter.
 */
package com.fenmero.rice.android.api.entity.homepage;

import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo;

import java.util.List;
import java.util.Map;

public class RecommendProductBean {
    private List<RecommendedProductInfo.ProductsProductInfo> newFundCarousel;
    /**
     * Keys are group_name values from the response; a later group with the same name replaces an
     * earlier one.
     */
    private Map<String, List<RecommendedProductInfo.ProductsProductInfo>> productInfo;

    public List<RecommendedProductInfo.ProductsProductInfo> getNewFundCarousel() {
        return newFundCarousel;
    }

    public Map<String, List<RecommendedProductInfo.ProductsProductInfo>> getProductInfo() {
        return productInfo;
    }

    public void setNewFundCarousel(List<RecommendedProductInfo.ProductsProductInfo> newFundCarousel) {
        this.newFundCarousel = newFundCarousel;
    }

    public void setProductInfo(Map<String, List<RecommendedProductInfo.ProductsProductInfo>> productInfo) {
        this.productInfo = productInfo;
    }
}
