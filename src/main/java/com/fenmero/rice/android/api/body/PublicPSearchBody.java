package com.fenmero.rice.android.api.body;

import unnamed.ApiField;
import unnamed.ApiRequired;

/**
 * 公私募搜索的请求 body
 */
public class PublicPSearchBody {

    @ApiRequired
    @ApiField("keywords")
    public String keywords;



    @ApiRequired
    @ApiField("mode")
    public int mode ;

    @ApiRequired
    @ApiField("query")
    public String query;




    /**
     * query is left null by this constructor even though it is marked required.
     */
    public PublicPSearchBody(String keywords, int mode) {
        this.keywords = keywords;
        this.mode = mode;
    }

    public PublicPSearchBody() {
    }
}
