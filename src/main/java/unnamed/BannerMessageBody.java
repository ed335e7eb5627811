/*
 * Holds a banner message's title, link and image URL, which Gson fills from the JSON keys title,
 * link and img. It adds getters and a readable toString on top of MessageBody.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class BannerMessageBody extends MessageBody {

	@SerializedName("link")
	public String link;
	@SerializedName("img")
	public String imageUrl;
	@SerializedName("title")
	public String title;

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getLink() {
		return this.link;
	}

	public String getTitle() {
		return this.title;
	}

	@Override
	public String toString() {
		return "BannerMessageBody{" +
			"title='" + this.title + '\'' +
			", link='" + this.link + '\'' +
			", imageUrl='" + this.imageUrl + '\'' +
			'}';
	}
}
