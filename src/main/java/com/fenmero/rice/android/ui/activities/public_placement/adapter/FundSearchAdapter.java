/*
 * Feeds the fund search list, a flat list of FundSearchItem rows whose type field picks one of
 * four layouts: section headers, history entries, and hot or search-result fund rows that share
 * one layout. The list is kept by reference, and the history header's clear button removes the
 * history rows and that header from it in place. Tapping a history row passes its text back
 * through FundSearchAdapterCallback. Fund rows can be favorited through FavoriteManager when
 * logged in, and open fund detail when they carry a detail URL. updateSearchKeyword stores the
 * term that is highlighted in result subtitles.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.rice.common.LoginManager;
import com.solnotor.gslicai.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.CompatUtils;
import unnamed.FavoriteManager;
import unnamed.LinkUtils;
import unnamed.ResUtils;
import unnamed.ResourceUtils;
import unnamed.Router;
import unnamed.SearchHistoryUtils;
import unnamed.ToastUtils;

public class FundSearchAdapter extends RecyclerView.Adapter<FundSearchAdapter.FundSearchViewHolder> {

  /**
   * Optional. While it is null, tapping a history row does nothing.
   */
  private FundSearchAdapterCallback mFundSearchAdapterCallback;

  /**
   * The list is not copied. Later changes made by the caller need their own notify calls.
   */
  public FundSearchAdapter(List<FundSearchItem> fundSearchItems) {
    mFundSearchItems = fundSearchItems;
  }

  /**
   * Source-only annotation for ints holding one of these constants; the same values are returned
   * as RecyclerView view types.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ViewType {
    int HEADER = 0;
    int HISTORY = 1;
    int HOT = 2;
    int SEARCH = 3;
  }

  /**
   * One holder class serves all four layouts. Views a layout lacks stay null, so binding must
   * touch only the fields used by the row's type.
   */
  public static class FundSearchViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.title) public TextView title;
    @Nullable
    @BindView(R.id.clear) public TextView clear;
    @Nullable
    @BindView(R.id.fund_name) public TextView fundName;
    @Nullable
    @BindView(R.id.fund_code) public TextView fundCode;
    @Nullable
    @BindView(R.id.income_percentage) public TextView incomePercent;
    @Nullable
    @BindView(R.id.income_label) public TextView incomeLabel;
    @Nullable
    @BindView(R.id.favorite) public ImageView favorite;

    public FundSearchViewHolder(View itemView) {
      super(itemView);
      // ButterKnife.bind fills the annotated fields from itemView through
      // FundSearchAdapter$FundSearchViewHolder_ViewBinding.
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Plain row model. The static factories set the type and the header fields, and the chained
   * setters fill fund data, each returning this.
   */
  public static class FundSearchItem {
    public boolean clearButtonVisible = false;
    public boolean favorited;
    public int type;
    public String fundCode;
    public String subtitle;
    public String title;
    public String incomePercent;
    public String incomeLabel;
    public String detailUrl;

    /**
     * Only the type is set here; title and fund fields are filled through the setters.
     */
    public static FundSearchItem HISTORY() {
      FundSearchItem ret = new FundSearchItem();
      ret.type = ViewType.HISTORY;
      ret.clearButtonVisible = false;
      return ret;
    }

    /**
     * Of the four factories, only this one sets clearButtonVisible. That flag also marks this
     * header for removal when history is cleared.
     */
    public static FundSearchItem HISTORY_HEAD() {
      FundSearchItem ret = new FundSearchItem();
      ret.type = ViewType.HEADER;
      ret.clearButtonVisible = true;
      ret.title = ResUtils.getString(R.string.fund_search__search_history);
      ret.subtitle = null;
      return ret;
    }

    public static FundSearchItem HOT() {
      FundSearchItem ret = new FundSearchItem();
      ret.type = ViewType.HOT;
      ret.clearButtonVisible = false;
      return ret;
    }

    public static FundSearchItem HOT_HEAD() {
      FundSearchItem ret = new FundSearchItem();
      ret.type = ViewType.HEADER;
      ret.clearButtonVisible = false;
      ret.title = ResUtils.getString(R.string.fund_search__hot_fund);
      return ret;
    }

    public FundSearchItem setDetailUrl(String detailUrl) {
      this.detailUrl = detailUrl;
      return this;
    }

    public FundSearchItem setFavorited(boolean favorited) {
      this.favorited = favorited;
      return this;
    }

    public FundSearchItem setFundCode(String fundCode) {
      this.fundCode = fundCode;
      return this;
    }

    /**
     * The second argument is stored as incomeLabel, which is shown next to the percent.
     */
    public FundSearchItem setIncome(String income, String date) {
      this.incomePercent = income;
      this.incomeLabel = date;
      return this;
    }

    public FundSearchItem setTitles(String title, String subtitle) {
      this.title = title;
      this.subtitle = subtitle;
      return this;
    }
  }

  /**
   * Term highlighted inside fund row subtitles. While it is null, no highlighting happens.
   */
  private String mCachedSearchKeyWord;

  private List<FundSearchItem> mFundSearchItems;

  @Override
  public int getItemCount() {
    return mFundSearchItems.size();
  }

  @Override
  public int getItemViewType(int position) {
    return mFundSearchItems.get(position).type;
  }

  public void setFundSearchAdapterCallback(
      FundSearchAdapterCallback fundSearchAdapterCallback) {
    mFundSearchAdapterCallback = fundSearchAdapterCallback;
  }

  /**
   * Returns whether a short divider goes below a row. It is never shown for the last row or a
   * negative position, and always shown under SEARCH and HOT rows. Under a HISTORY row it is shown
   * only when another HISTORY row follows. For example, types HEADER, HISTORY, HISTORY, HEADER
   * give false, true, false, false.
   */
  public boolean showShortLineAtBottom(int position) {
    // Checked first so that reading the next row's type at position + 1 never runs past the end.
    if (position < 0 || position == getItemCount() - 1) {
      return false;
    }

    @ViewType int thiz = getItemViewType(position);
    @ViewType int next = getItemViewType(1 + position);
    return thiz == ViewType.SEARCH || thiz == ViewType.HOT
        || thiz == ViewType.HISTORY && next == ViewType.HISTORY;
  }

  public boolean showLongLineAtBottom(int position) {
    return false;
  }

  public boolean showDividerAtTop(int position) {
    return false;
  }

  /**
   * With update false, only the stored term changes, and it shows on rows bound afterwards.
   */
  public void updateSearchKeyword(String s, boolean update) {
    mCachedSearchKeyWord = s;
    if (update) {
      notifyDataSetChanged();
    }
  }

  @Override
  public void onBindViewHolder(FundSearchViewHolder viewHolder, int position) {
    // Each branch sets or clears every listener it uses, because a recycled holder keeps the
    // listeners of the row it showed before.
    @ViewType final int t = getItemViewType(position);
    final FundSearchItem i = mFundSearchItems.get(position);

    switch (t) {
      case ViewType.HEADER: {
        viewHolder.title.setText(i.title);
        if (i.clearButtonVisible) {
          viewHolder.clear.setVisibility(View.VISIBLE);
          viewHolder.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Stored history is wiped first. The list is then walked from the end, so removals
              // do not shift indices still to be visited. For example, [HOT_HEAD, HOT,
              // HISTORY_HEAD, HISTORY, HISTORY] ends as [HOT_HEAD, HOT].
              SearchHistoryUtils.getInstance(v.getContext()).clear();

              for (int j = mFundSearchItems.size() - 1; j >= 0; j--) {
                FundSearchItem item = mFundSearchItems.get(j);
                if (item.type == ViewType.HISTORY
                    || item.type == ViewType.HEADER && item.clearButtonVisible) {
                  mFundSearchItems.remove(item);
                }
              }
              // The removed rows may be scattered, so the whole list is refreshed.
              notifyDataSetChanged();
            }
          });
        } else {
          // Hiding the button and dropping its listener stop a recycled holder from keeping the
          // clear action of a history header.
          viewHolder.clear.setVisibility(View.GONE);
          viewHolder.clear.setOnClickListener(null);
        }
        break;
      }
      case ViewType.HISTORY: {
        viewHolder.title.setText(i.title);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mFundSearchAdapterCallback != null) {
              // The history row's title is sent back as the new search keyword.
              mFundSearchAdapterCallback.raiseSearch(i.title);
            }
          }
        });
        break;
      }
      case ViewType.SEARCH:
      case ViewType.HOT: {
        // The title is shown with spaces removed and passed through LinkUtils.format. A null title
        // leaves the name view unchanged.
        if (i.title != null) {
          viewHolder.fundName.setText(LinkUtils.format(ResourceUtils.removeSpaces(i.title)));
        }
        if (i.subtitle != null) {
          SpannableString s = new SpannableString(i.subtitle);
          if (mCachedSearchKeyWord != null) {
            // Only the first match is colored, and the match is case-sensitive. For example,
            // subtitle "000123" with keyword "12" gives start 3, so characters 3 up to 5 take the
            // gold_A97335 color.
            int start = i.subtitle.indexOf(mCachedSearchKeyWord);
            if (start != -1) {
              s.setSpan(
                  new ForegroundColorSpan(
                      CompatUtils.getColor(viewHolder.itemView.getContext(), R.color.gold_A97335)),
                  start,
                  start + mCachedSearchKeyWord.length(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
          }
          viewHolder.fundCode.setText(s);
        }

        viewHolder.incomeLabel.setText(i.incomeLabel);
        viewHolder.incomePercent.setText(i.incomePercent);
        // Any minus sign in the percent selects new_color_6, otherwise new_color_7. For example,
        // "-1.20%" uses new_color_6 and "3.05%" uses new_color_7. A null percent leaves the color
        // unchanged.
        if (i.incomePercent != null) {
          viewHolder.incomePercent.setTextColor(
              ResUtils.getColor(i.incomePercent.contains("-") ? R.color.new_color_6 : R.color.new_color_7));
        }

        // The selected state follows the item's flag, so the icon is right after the holder is
        // recycled.
        viewHolder.favorite.setSelected(i.favorited);

        viewHolder.favorite.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            // Without a login, the tap starts the one-key login flow and the favorite state is
            // left alone.
            if (AppPreferences.isLoggedIn()) {
              // The content description is chosen from the state before the toggle is requested.
              v.setContentDescription(i.favorited ? "收藏" : "取消收藏");
              // Removal sends only the subtitle, while adding sends title and subtitle. The flag
              // and the icon change only in onSuccess, so a failed request leaves both as they
              // were and shows a toast.
              if (i.favorited) {
                FavoriteManager.getInstance()
                    .removeFavorite(i.subtitle, new FavoriteManager.FavoriteCallback<String>() {
                      @Override
                      public void onError(int code, Throwable e) {
                        ToastUtils.show("取消收藏失败");
                      }

                      @Override
                      public void onFail(String message) {
                        ToastUtils.show(message);
                      }

                      @Override
                      public void onSuccess(String message) {
                        // The flag is written on the item, not the holder, so the new state
                        // survives when this row is bound again.
                        i.favorited = false;
                        v.setSelected(false);
                        ToastUtils.show("取消自选收藏");
                      }
                    });
              } else {
                FavoriteManager.getInstance()
                    .addFavorite(i.title, i.subtitle, new FavoriteManager.FavoriteCallback<String>() {
                      @Override
                      public void onError(int code, Throwable e) {
                        ToastUtils.show("收藏自选失败");
                      }

                      @Override
                      public void onFail(String message) {
                        ToastUtils.show(message);
                      }

                      @Override
                      public void onSuccess(String message) {
                        i.favorited = true;
                        v.setSelected(true);
                        ToastUtils.show("已收藏到自选");
                      }
                    });
              }
            } else {
              LoginManager.Companion.getLoginManager().startOneKeyLogin(v.getContext());
            }
          }
        });

        // detailUrl only decides whether the row is clickable. The detail screen itself is opened
        // from the title and fund code.
        if (i.detailUrl != null) {
          viewHolder.itemView.setContentDescription(i.title + "详情");
          viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Router.openFundDetail(i.title, i.fundCode);
              // Each opening of the detail screen also records an analytics click event tagged
              // with its source.
              Analytics.track(AnalyticsEvent.of("hp_chlPublicFunds_detailPage_enter.click", "from", "04_ssjg"));

            }
          });
        } else {
          viewHolder.itemView.setContentDescription(null);
          viewHolder.itemView.setOnClickListener(null);
        }
        break;
      }

      default:
        break;
    }
  }

  @Override
  public FundSearchViewHolder onCreateViewHolder(ViewGroup parent,
      @ViewType int viewType) {
    // layoutID stays 0 for any type outside the four constants.
    int layoutID = 0;
    switch (viewType) {
      case ViewType.HEADER: {
        layoutID = R.layout.item_fund_search_header;
        break;
      }
      case ViewType.HISTORY: {
        layoutID = R.layout.item_fund_search_history;
        break;
      }
      case ViewType.HOT:
      case ViewType.SEARCH: {
        layoutID = R.layout.item_fund_search_hot;
        break;
      }
      default:
        break;
    }

    if (layoutID == 0) {
      return null;
    }

    FundSearchViewHolder ret = new FundSearchViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false));
    return ret;
  }

  /**
   * Receives the title of a tapped history row as the keyword to search for.
   */
  public static interface FundSearchAdapterCallback {
    public void raiseSearch(String keyword);
  }
}
