package com.fenmero.rice.android.api.entity;

import unnamed.ApiField;
import unnamed.ApiMember;

/**
 * Hot fund entry. The public fields are filled by ApiField key, and accessLimit defaults to false.
 */
public class HotFund {

    @ApiField("access_limit") @ApiMember
    public boolean accessLimit;
    @ApiField("detail_url") @ApiMember
    public String detailUrl;
    @ApiField("fundcode") @ApiMember
    public String fundCode;
    @ApiField("fundname") @ApiMember
    public String fundName;
    @ApiField("fundtype") @ApiMember
    public String fundType;
    /**
     * prodType may feed getShowType, where only 1, 4 and 5 have icons.
     */
    @ApiField("prodtype") @ApiMember
    public String prodType;
    @ApiField("rate") @ApiMember
    public String rate;
}
