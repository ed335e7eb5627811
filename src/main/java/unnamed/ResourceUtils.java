/*
 * Static helpers for display text. They add a sign to percentages, strip markup, map display codes
 * to fixed labels, escape a few URL characters, normalise blank and dash values, build comment and
 * icon spannables, and compare dotted version strings. Several return an empty string or a dash
 * placeholder for null or empty input instead of failing.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.solnotor.gslicai.R;
import com.fenmero.baselibrary.utils.GSLog;

public class ResourceUtils {

    /**
     * A fixed table of two-character Chinese strings. addSignToPercent and getDisplayValue each
     * declare their own keywords parameter, which hides this field inside them.
     */
    public static String[] keywords = {"欧阳","太史","端木","上官","司马","东方","独孤","南宫","万俟","闻人",
            "夏侯","诸葛","尉迟","公羊","赫连","澹台", "皇甫", "宗政", "濮阳", "公冶","太叔","申屠", "公孙", "慕容", "仲孙",
            "钟离", "长孙", "宇文", "城池", "司徒", "鲜于", "司空", "汝嫣", "闾丘", "子车", "亓官", "司寇", "巫马",
            "公西", "颛孙", "壤驷", "公良", "漆雕", "乐正", "宰父", "谷梁", "拓跋", "夹谷", "轩辕", "令狐", "段干",
            "百里","呼延", "东郭", "南门", "羊舌", "微生", "公户", "公玉", "公仪", "梁丘", "公仲", "公上", "公门",
            "公山", "公坚", "左丘", "公伯", "西门", "公祖", "第五", "公乘", "贯丘", "公皙", "南荣", "东里", "东宫",
            "仲长", "子书", "子桑"};

    /**
     * 对百分比数字前面添加正负号
     */
    public static String addSignToPercent(String source, String text, String[] keywords) {
        // text comes back unchanged when either string is empty or text already starts with a
        // sign. The loop stops at the first non-empty keyword found in source while text is a
        // plain percentage. There, text without its % is parsed, and a positive value gets a +
        // prefix. Example: 3.5% becomes +3.5%, while 0% stays as is.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(source)
                && !text.startsWith("-") && !text.startsWith("+")) {
            if (keywords != null && keywords.length != 0) {
                for (String keyword : keywords) {
                    if (!TextUtils.isEmpty(keyword)) {
                        //判断是否是百分比
                        if (text.matches("^((\\-|\\+)?\\d+(\\.\\d+)?)%$") && source.contains(keyword)) {
                            //如果符合判断规则，则判断数值正负，并添加前缀
                            try {
                                double value = Double.parseDouble(text.replace("%", ""));
                                if (value > 0) {
                                    text = "+" + text;
                                } else if (value < 0) {
                                    text = "-" + text;
                                }
                            } catch (Exception e) {
                                GSLog.logInfo(e.getMessage());
                            }
                            break;
                        }
                    }
                }
            }
        }
        return text;
    }


    /**
     * 去除html标签及换行、制表符
     */
    public static String stripHtml(String description) {
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        //特殊符号匹配::(/)?
        String temp = description.replaceAll("(<(/)?[a-oq-zA-OQ-Z](.)*?>)|(\\n)|(\\t)|(\\r)|(&nbsp;(/s)?)","");
        return temp;
    }


    /**
     * 评估结果值
     */
    public static String getDisplayValue(String source, String text, int logic, String[] keywords) {
        // Codes 1004 and 7001 replace text with fixed labels whatever text holds. Any other code
        // passes non-empty text to addSignToPercent.
        if (logic == 1004) {
            text = "登录可见";
        } else if (logic == 7001) {
            text = "认证可见";
        } else {
            if (!TextUtils.isEmpty(text)) {
                text = ResourceUtils.addSignToPercent(source, text, keywords);
            }
        }
        return text;
    }

    /**
     * 特定字符url编码
     */
    public static String encodeUrlSpecialChars(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Only +, ? and # are escaped; % is not, so escapes already present are kept. Example:
        // a+b?c#d becomes a%2Bb%3Fc%23d.
        if (url.contains("+")) {
            url = url.replaceAll("\\+", "%2B");
        }
        if (url.contains("?")) {
            url = url.replaceAll("\\?", "%3F");
        }
        if (url.contains("#")) {
            url = url.replaceAll("#", "%23");
        }
        return url;
    }

    public static String toText(Object o) {
        if (o == null) {
            return "";
        }

        if (o instanceof String) {
            return (String) o;
        } else {
            return JsonCodec.INSTANCE.toJson(o);
        }
    }

    public static String removeSpaces(String str) {
        if (str == null) {
            return "";
        }

        // Only the ASCII space is removed; tabs and other whitespace stay.
        return str.replace(" ", "");
    }

    public static String replaceEmptyWithDash(String str) {
        if (TextUtils.isEmpty(str)) {
            return "--";
        }

        // Spaces are removed before the second check, so an input of only spaces also yields --.
        String result = str.replace(" ", "");
        if (TextUtils.isEmpty(result)) {
            return "--";
        }

        return result;
    }

    public static SpannableStringBuilder buildCommentSpannable(Context context, String originContent) {
        CharSequence htmlSpannable;
        // Html.fromHtml with a mode flag exists only from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlSpannable = StringUtils2.trimSpanned(Html.fromHtml(originContent, Html.FROM_HTML_MODE_COMPACT));
        } else {
            htmlSpannable = StringUtils2.trimSpanned(Html.fromHtml(originContent));
        }
        String comment = context.getString(R.string.str_comment);
        // toString drops the spans that Html.fromHtml produced, so only plain text follows the
        // str_comment prefix. That prefix is then passed to StringUtils2.highlightKeyword as the
        // keyword.
        String content = comment + htmlSpannable.toString();
        SpannableStringBuilder spanContent = StringUtils2.highlightKeyword(content, comment);
        return spanContent;
    }


    public static SpannableString buildImageSpan(Context context, String content) {
        String result = "图" + " " + content;
        SpannableString spannableString = new SpannableString(result);
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_gs_comment);
        ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_gs_comment, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenteredImageSpan center = new CenteredImageSpan(drawable);
        // The span covers only index 0 to 1, the leading 图 character; the space keeps it apart
        // from content.
        spannableString.setSpan(center, 0, 1, 1);
        return spannableString;
    }
    /**
     * Finds and returns a string from resources with checking input parameters.
     *
     * @param context Context.
     * @param resId   String resource id.
     * @return string
     */
    public static String getStringSafe(Context context, int resId) {
        if (context == null || resId == 0) {
            return "";
        }
        return context.getResources().getString(resId);
    }


    /**
     * 判断字段内容是否为null或 "--" 或 "-"
     *
     * @param value 待校验的字段
     */
    public static boolean isEmptyValue(String value) {
        // Text of only whitespace counts as empty, but the dash checks are exact: " -- " is not
        // empty, while -- is.
        return TextUtils.isEmpty(value) || value.trim().length() == 0 || "--".equals(value) || "-".equals(value);
    }

    /**
     * 比较前三段版本号，version1低于version2或任一为空时返回true
     */
    public static boolean isVersionLower(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return true;
        }
        String[] v1Arr = version1.split("\\.");
        String[] v2Arr = version2.split("\\.");
        final int MIN_VERSION = 3;
        for (int index = 0; index < MIN_VERSION; index++) {
            int localNum = 0;
            try {
                localNum = index < v1Arr.length ? Integer.parseInt(v1Arr[index]) : 0;
            } catch (Exception e) {
            }
            int num = 0;
            try {
                num = index < v2Arr.length ? Integer.parseInt(v2Arr[index]) : 0;
            } catch (Exception e) {
            }
            int resule = localNum - num;
            GSLog.logInfoTagged("versionCompare","localNum "+localNum+"***num "+num+"***resule "+resule);
            if (resule != 0) {
                return resule < 0;
            }
        }
        return false;
    }

    /** A comment as HTML for Html.fromHtml: line breaks become <br>. */
    public static String formatHtml(String text) {
        return text == null ? "" : text.replace("\n", "<br>");
    }
}
