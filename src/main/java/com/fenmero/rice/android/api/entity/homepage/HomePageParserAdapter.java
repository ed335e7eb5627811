/*
 * Turns the home page JSON into a HomePage by hand. It reads the functions array into
 * FunctionsBean items, then walks homelist and builds one ContentBean per entry, filling its
 * contents with a SuperHomeBean whose list type depends on the section string. Each nested item is
 * read key by key with Gson's accessors, so a missing key or a value of the wrong type throws. The
 * single catch around everything returns the HomePage as built so far instead of failing the whole
 * Gson call, and because functions are stored before homelist is read, a failure inside homelist
 * still leaves the function entries in place.
 */
package com.fenmero.rice.android.api.entity.homepage;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Nested types are built here directly with new and field writes or setters, not through the
 * deserialization context.
 */
public class HomePageParserAdapter implements JsonDeserializer<HomePage> {

    @Override
    public HomePage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Created before the try so the catch has something to return; on failure the caller gets
        // this object with only the parts that were set before the exception.
        HomePage homePage = new HomePage();
        try {
            List<HomePage.FunctionsBean> homePageBeen = new ArrayList<>();
            JsonObject jsonObject = null;
            // A root that is not a JSON object throws IllegalStateException here, and the catch
            // then returns a HomePage with nothing set.
            jsonObject = json.getAsJsonObject();
            // JsonObject.get returns null for an absent key, so a response without functions
            // throws NullPointerException on this line and the page is returned with nothing set.
            JsonArray jsonArray_functions = jsonObject.get("functions").getAsJsonArray();
            for (JsonElement jsonElement : jsonArray_functions) {
                if (jsonElement == null) {
                    continue;
                }
                JsonObject jsonObject1 = jsonElement.getAsJsonObject();
                HomePage.FunctionsBean homePageBean = new HomePage.FunctionsBean();
                // Each function entry needs link, name and pic; if any one is absent or JSON null,
                // the parse stops at that entry.
                homePageBean.setLink(jsonObject1.get("link").getAsString());
                homePageBean.setName(jsonObject1.get("name").getAsString());
                homePageBean.setPic(jsonObject1.get("pic").getAsString());
                homePageBeen.add(homePageBean);
            }
            // The list is stored only after the whole array has parsed, so one bad function entry
            // leaves functions unset rather than partly filled.
            homePage.setFunctions(homePageBeen);
            // A missing or non-array homelist throws here, but functions has already been stored
            // on the page.
            JsonArray jsonArray_homelist = jsonObject.get("homelist").getAsJsonArray();
            List<HomePage.ContentBean> contentBeen = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray_homelist) {
                if (jsonElement == null) {
                    continue;
                }
                JsonObject jsonObject1 = jsonElement.getAsJsonObject();
                // section is read before the topic test, so an entry without section throws even
                // if it also lacks topic.
                String section = jsonObject1.get("section").getAsString();
                // An entry without topic ends the loop rather than skipping that one entry: for
                // homelist [A, B, C] where only B lacks topic, the result keeps A and drops both B
                // and C. The entries gathered so far are still stored after the loop.
                if(!jsonObject1.has("topic")){
                    break;
                }
                // topic, next_url, section and sub_topic are required for every entry whatever its
                // section; section is read a second time with the same value.
                HomePage.ContentBean contentBean = new HomePage.ContentBean();
                contentBean.setTopic(jsonObject1.get("topic").getAsString());
                contentBean.setNext_url(jsonObject1.get("next_url").getAsString());
                contentBean.setSection(jsonObject1.get("section").getAsString());
                contentBean.setSub_topic(jsonObject1.get("sub_topic").getAsString());
                // Sections are compared with equals, so matching is case-sensitive; a section that
                // matches none of these branches still yields a ContentBean, only without contents
                // set.
                if (section.equals("FOF")) {
                    // Here contents must be an object wrapping the items in a homeList array.
                    // getAsJsonArray returns null when homeList is absent, and iterating that null
                    // throws, sending control to the catch. HomePageTypeAdapter instead expects
                    // contents to be the array itself, so the two adapters accept different
                    // shapes.
                    JsonArray jsonArray_content = jsonObject1.get("contents").getAsJsonObject().getAsJsonArray("homeList");
                    List<HotFOF> hotFOFs = new ArrayList<>();
                    // The list of HotFOF items is wrapped in a SuperHomeBean, the holder that each
                    // section branch passes to setContents.
                    SuperHomeBean superHomeBean1 = new SuperHomeBean();
                    for (JsonElement jsonElement_content : jsonArray_content) {
                        if (jsonElement_content == null) {
                            continue;
                        }
                        JsonObject jsonObject_content = jsonElement_content.getAsJsonObject();
                        HotFOF hotFOF = new HotFOF();
                        // HotFOF fields are public and assigned directly; each of these keys must
                        // be present and non-null, because getAsString on the null from a missing
                        // key, or on JsonNull, throws.
                        hotFOF.manager_pic = jsonObject_content.get("manager_pic").getAsString();
                        hotFOF.investment_strategy = jsonObject_content.get("investment_strategy").getAsString();
                        hotFOF.product_name = jsonObject_content.get("product_name").getAsString();
                        hotFOF.img_url = jsonObject_content.get("img_url").getAsString();
                        hotFOF.type_url = jsonObject_content.get("type_url").getAsString();
                        hotFOF.product_abbr_name = jsonObject_content.get("product_abbr_name").getAsString();
                        hotFOF.replace_str = jsonObject_content.get("replace_str").getAsString();
                        hotFOF.index_name = jsonObject_content.get("index_name").getAsString();
                        hotFOF.fof_type = jsonObject_content.get("fof_type").getAsString();
                        hotFOF.internal_comment = jsonObject_content.get("internal_comment").getAsString();
                        hotFOF.comment_1 = jsonObject_content.get("comment_1").getAsString();
                        hotFOF.type_id = jsonObject_content.get("type_id").getAsString();
                        hotFOF.label = jsonObject_content.get("label").getAsString();
                        hotFOF.title = jsonObject_content.get("title").getAsString();
                        hotFOF.next_url = jsonObject_content.get("next_url").getAsString();
                        // For a JSON string rather than a boolean literal, getAsBoolean applies
                        // Boolean.parseBoolean, so "TRUE" gives true and any other text, such as
                        // "yes", gives false.
                        hotFOF.is_chosen_tag = jsonObject_content.get("is_chosen_tag").getAsBoolean();
                        hotFOF.is_hotsell_tag = jsonObject_content.get("is_hotsell_tag").getAsBoolean();
                        hotFOF.type = jsonObject_content.get("type").getAsString();
                        hotFOF.pc_url = jsonObject_content.get("pc_url").getAsString();
                        hotFOF.comment_2 = jsonObject_content.get("comment_2").getAsString();
                        hotFOF.product_id = jsonObject_content.get("product_id").getAsString();
                        // product_data is a nested array of name and data pairs, each kept as
                        // strings in a ProductDataBean in the order given.
                        JsonArray jsonArray_product_data = jsonObject_content.get("product_data").getAsJsonArray();
                        List<HotFOF.ProductDataBean> productDataBeen = new ArrayList<>();
                        for (JsonElement jsonElement_product_date : jsonArray_product_data) {
                            if (jsonElement_product_date == null) {
                                continue;
                            }
                            JsonObject jsonObject_product_data = jsonElement_product_date.getAsJsonObject();
                            HotFOF.ProductDataBean productDataBean = new HotFOF.ProductDataBean();
                            productDataBean.data = jsonObject_product_data.get("data").getAsString();
                            productDataBean.name = jsonObject_product_data.get("name").getAsString();
                            productDataBeen.add(productDataBean);
                        }
                        // The pair list is attached only after every pair parses; a bad pair
                        // aborts the whole page parse, not just this item.
                        hotFOF.product_data = productDataBeen;
                        hotFOFs.add(hotFOF);
                    }
                    superHomeBean1.setHomeList(hotFOFs);
                    contentBean.setContents(superHomeBean1);
                } else if (section.equals("video")) {
                    JsonArray jsonArray_content = jsonObject1.get("contents").getAsJsonObject().getAsJsonArray("homeList");
                    List<VideoBean> videoBeenList = new ArrayList<>();
                    SuperHomeBean superHomeBean = new SuperHomeBean();
                    for (JsonElement jsonElement_content : jsonArray_content) {
                        if (jsonElement_content == null) {
                            continue;
                        }
                        JsonObject jsonObject_content = jsonElement_content.getAsJsonObject();
                        VideoBean videoBean = new VideoBean();
                        videoBean.title = jsonObject_content.get("title").getAsString();
                        videoBean.next_url = jsonObject_content.get("next_url").getAsString();
                        videoBean.publish_date = jsonObject_content.get("publish_date").getAsString();
                        videoBean.pic = jsonObject_content.get("pic").getAsString();
                        // is_live and isAuthorize follow the same getAsBoolean rule as the FOF
                        // tags.
                        videoBean.is_live = jsonObject_content.get("is_live").getAsBoolean();
                        videoBean.isAuthorize = jsonObject_content.get("isAuthorize").getAsBoolean();
                        videoBean.sCatogoryName = jsonObject_content.get("sCatogoryName").getAsString();
                        // getAsInt throws NumberFormatException on text that is not numeric, and
                        // that also aborts the whole parse.
                        videoBean.scanTimes = jsonObject_content.get("scanTimes").getAsInt();
                        // content_id and will_watch_number also go through getAsInt; a JSON number
                        // such as 12.7 is read through Number.intValue and truncated to 12.
                        videoBean.content_id = jsonObject_content.get("content_id").getAsInt();
                        videoBean.media_start_time = jsonObject_content.get("media_start_time").getAsString();
                        videoBean.will_watch_number = jsonObject_content.get("will_watch_number").getAsInt();
                        videoBean.media_time = jsonObject_content.get("media_time").getAsString();
                        videoBeenList.add(videoBean);
                    }
                    superHomeBean.setHomeList(videoBeenList);
                    contentBean.setContents(superHomeBean);
                } else if (section.equals("selected")) {
                    JsonArray jsonArray_content = jsonObject1.get("contents").getAsJsonObject().getAsJsonArray("homeList");
                    List<SelectedBean> selectedBeenList = new ArrayList<>();
                    SuperHomeBean superHomeBean = new SuperHomeBean();
                    for (JsonElement jsonElement_content : jsonArray_content) {
                        if (jsonElement_content == null) {
                            continue;
                        }
                        JsonObject jsonObject_content = jsonElement_content.getAsJsonObject();
                        SelectedBean selectedBean = new SelectedBean();
                        // Selected items carry related_pname and related_pid and no view counts,
                        // so content_id is the only integer read here.
                        selectedBean.related_pname = jsonObject_content.get("related_pname").getAsString();
                        selectedBean.title = jsonObject_content.get("title").getAsString();
                        selectedBean.related_pid = jsonObject_content.get("related_pid").getAsString();
                        selectedBean.content_id = jsonObject_content.get("content_id").getAsInt();
                        selectedBean.next_url = jsonObject_content.get("next_url").getAsString();
                        selectedBean.pic = jsonObject_content.get("pic").getAsString();
                        selectedBean.isAuthorize = jsonObject_content.get("isAuthorize").getAsBoolean();
                        selectedBean.sCatogoryName = jsonObject_content.get("sCatogoryName").getAsString();
                        selectedBean.publish_date = jsonObject_content.get("publish_date").getAsString();
                        selectedBeenList.add(selectedBean);
                    }
                    superHomeBean.setHomeList(selectedBeenList);
                    contentBean.setContents(superHomeBean);
                } else if (section.equals("research")) {
                    JsonArray jsonArray_content = jsonObject1.get("contents").getAsJsonObject().getAsJsonArray("homeList");
                    List<ResearchBean> video = new ArrayList<>();
                    SuperHomeBean superHomeBean = new SuperHomeBean();
                    for (JsonElement jsonElement_content : jsonArray_content) {
                        if (jsonElement_content == null) {
                            continue;
                        }
                        JsonObject jsonObject_content = jsonElement_content.getAsJsonObject();
                        ResearchBean researchBean = new ResearchBean();
                        // Research items need summary and subTitle in addition to the title,
                        // counts, link and picture keys.
                        researchBean.title = jsonObject_content.get("title").getAsString();
                        researchBean.scanTimes = jsonObject_content.get("scanTimes").getAsInt();
                        researchBean.content_id = jsonObject_content.get("content_id").getAsInt();
                        researchBean.next_url = jsonObject_content.get("next_url").getAsString();
                        researchBean.pic = jsonObject_content.get("pic").getAsString();
                        researchBean.summary = jsonObject_content.get("summary").getAsString();
                        researchBean.isAuthorize = jsonObject_content.get("isAuthorize").getAsBoolean();
                        researchBean.sCatogoryName = jsonObject_content.get("sCatogoryName").getAsString();
                        researchBean.publish_date = jsonObject_content.get("publish_date").getAsString();
                        researchBean.subTitle = jsonObject_content.get("subTitle").getAsString();
                        video.add(researchBean);
                    }
                    superHomeBean.setHomeList(video);
                    contentBean.setContents(superHomeBean);
                } else if (section.equals("reading")) {
                    JsonArray jsonArray_content = jsonObject1.get("contents").getAsJsonObject().getAsJsonArray("homeList");
                    List<ReadingBean> readingBeenList = new ArrayList<>();
                    SuperHomeBean superHomeBean = new SuperHomeBean();
                    for (JsonElement jsonElement_content : jsonArray_content) {
                        if (jsonElement_content == null) {
                            continue;
                        }
                        JsonObject jsonObject_content = jsonElement_content.getAsJsonObject();
                        ReadingBean readingBean = new ReadingBean();
                        // Reading items are read without pic but with media_time; any key not
                        // named here is ignored.
                        readingBean.title = jsonObject_content.get("title").getAsString();
                        readingBean.scanTimes = jsonObject_content.get("scanTimes").getAsInt();
                        readingBean.media_time = jsonObject_content.get("media_time").getAsString();
                        readingBean.content_id = jsonObject_content.get("content_id").getAsInt();
                        readingBean.next_url = jsonObject_content.get("next_url").getAsString();
                        readingBean.summary = jsonObject_content.get("summary").getAsString();
                        readingBean.isAuthorize = jsonObject_content.get("isAuthorize").getAsBoolean();
                        readingBean.sCatogoryName = jsonObject_content.get("sCatogoryName").getAsString();
                        readingBean.publish_date = jsonObject_content.get("publish_date").getAsString();
                        readingBean.subTitle = jsonObject_content.get("subTitle").getAsString();
                        readingBeenList.add(readingBean);
                    }
                    superHomeBean.setHomeList(readingBeenList);
                    contentBean.setContents(superHomeBean);
                } else if (section.equals("study")) {

                }
                // A study entry, or one with any unmatched section, is still added with its four
                // header strings set and contents never set.
                contentBeen.add(contentBean);
            }
            // Reached only when the loop runs out of entries or stops at the topic test; an
            // exception skips this line and leaves the page's homelist unset.
            homePage.setHomelist(contentBeen);
        } catch (Exception e) {
            // The exception is dropped without logging, and the returned page holds functions only
            // if they were stored before the failure.
            return homePage;
        }
        return homePage;
    }
}
