/*
 * The caller fills these public fields and converts them to the share library's entity, while the
 * channel stays here to choose the platform.
 */
package unnamed;

import com.fenmero.lib_core.socialcomm.entities.ShareEntity;

/**
 * One share a web page asks for: the channel ("wechat", "qq", "weibo"; empty or "common" lets
 * the user pick), its text, link and picture.
 */
public class ShareData {
    public String channel;
    public String title;
    public String content;
    public String link;
    public String image;

    /**
     * content becomes the entity's description; channel is not copied into the entity.
     */
    public ShareEntity toShareEntity() {
        ShareEntity entity = new ShareEntity();
        entity.title = title;
        entity.description = content;
        entity.link = link;
        // A null or empty image leaves bitmapUrls as the new entity has it.
        if (image != null && image.length() > 0) {
            entity.bitmapUrls = new String[]{image};
        }
        return entity;
    }

    @Override
    public String toString() {
        // Content and image are left out of this text.
        return "ShareData{channel=" + channel + ", title=" + title + ", link=" + link + "}";
    }
}
