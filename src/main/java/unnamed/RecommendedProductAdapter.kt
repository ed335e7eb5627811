/*
 * Binds recommended product entries to list rows, choosing a full or compact bind path from the
 * row's binding type and wiring each row's taps. A row tap either starts one-key login or routes
 * to the product's p_url and logs an analytics event labelled by pageType. Login is started for
 * logged-out users on product codes beginning with P. The full row also fills rank, data field,
 * comment and an action button whose target comes from optional_url before button_url. Watchlist
 * add and remove taps go to the check and uncheck callbacks, which must be set before those
 * buttons are tapped.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo
import com.fenmero.rice.common.LoginManager
import com.solnotor.gslicai.R
import androidx.viewbinding.ViewBinding as RowView

/**
 * 支持紧凑型和非紧凑型两种布局
 */
class RecommendedProductAdapter(private val pageType: Int) :
    BaseListAdapter2<RecommendedProductInfo.ProductsProductInfo, RecommendedProductAdapter.ProductViewHolder>() {

    /**
     * 点击取消自选回调
     */
    private var uncheckCallback: ItemCallback<String, Int>? = null

    /**
     * 点击添加自选回调
     */
    private var checkCallback: ItemCallback<String, Int>? = null

    /**
     * Wraps any ViewBinding; the concrete binding class is checked at bind time to decide which
     * fields get filled.
     */
    inner class ProductViewHolder(itemView: RowView) : BaseListAdapter2.BaseViewHolder(itemView)

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        /**
         * With no list yet, the row is left unbound.
         */
        val datas = data ?: return
        val productInfo = datas[position]
        val productCode = productInfo.product_code

        /**
         * The binding's class picks the bind path: a ProductItemBinding gets the full layout, and
         * any other binding is cast to CompactItemBinding.
         */
        when (holder.binding) {
            is ProductItemBinding -> bindProductItem(holder, productInfo)
            else -> bindCompactItem(holder, productInfo)
        }

        holder.itemView.setOnClickListener {
            // Logged-out users tapping a product whose code starts with P or p go to one-key login
            // instead of the detail page; e.g. code "P123" while logged out opens login, while
            // "F001" navigates.
            if (! AppPreferences.isLoggedIn()
                    && (productCode.startsWith("P") || productCode.startsWith("p"))) {
                val loginManager = LoginManager.getInstance()
                // Login starts only once the adapter holds a context from onCreateItemViewHolder.
                mCtx?.let { loginManager.startOneKeyLogin(it) }
            } else {
                Router.navigate(productInfo.p_url)
                // Page types 1 and 3 log gmDetail_rexiao, and every other page type logs
                // smDetail_rexiao.
                Analytics.track(
                    AnalyticsEvent.newScreenEventWithParam("watchlist_Click", "element_watchlist",
                        when (pageType) {
                            1, 3 -> "gmDetail_rexiao"
                            else -> "smDetail_rexiao"
                        }))
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Keeps the first parent context so that binding can later use mCtx, for example to load
        // the comment icon.
        mCtx ?: initContext(parent.context)

        val td = ProductItemBinding.inflate(
            LayoutInflater.from(mCtx), parent, false)
        return ProductViewHolder(td)
    }

    fun setUncheckCallback(uncheckCallback: ItemCallback<String, Int>?) {
        this.uncheckCallback = uncheckCallback
    }

    fun setCheckCallback(checkCallback: ItemCallback<String, Int>?) {
        this.checkCallback = checkCallback
    }

    private fun bindProductItem(holder: ProductViewHolder, productInfo: RecommendedProductInfo.ProductsProductInfo) {
        with (holder.binding as ProductItemBinding) {
            // Rank is one-based, so adapter position 0 shows "1".
            tvOrder.text = (holder.bindingAdapterPosition + 1).toString()
            tvProductName.text = productInfo.product_name
            ClickUtils.setVisible(ivFirstPublish, productInfo.isRaise)

            val productCode = productInfo.product_code
            tvProductCode.text = productCode

            val cardData: List<RecommendedProductInfo.ProductsProductInfo.ShowFieldsProductInfo?>? = productInfo.show_fields
            // Read once per bind; only page types 2 and 4 use it below.
            val verifyCode = FingerprintVerifier.getInstance().getStatus()

            if (cardData != null && cardData.size > 0) {
                val firstItem = cardData[0]
                // The first show_fields entry must be non-null, or the !! throws.
                val tag = firstItem!!.k_cn
                var data = firstItem.value

                tvDataTag.text = tag

                // Values that read as a percentage or a range get 20dp text, and everything else
                // gets 18dp. For example, "+3.25%" matches the first pattern, while "2%-5%" or
                // "1.5~3.0" match the second. Range separators are -, ~ or two U+2014 dashes, and
                // "N/A" matches neither pattern.
                val matchPercentage =
                    (Regex("^((\\-|\\+)?\\d+(\\.\\d+)?)%$").matches(data) ||
                        Regex("^(-|\\+)?\\d+(\\.\\d+)?%?((-|\u2014\u2014|~){1}((-|\\+)?\\d+(\\.\\d+)?%?))$").matches(data))
                tvProductData.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (if (matchPercentage) 20 else 18).toFloat())

                // Color is taken from the raw value before any prompt replaces it, so the rise or
                // fall color stays tied to the number; pages other than 2 and 4 pass white as the
                // extra argument.
                val textColor = if (pageType == 2 || pageType == 4) {
                    ColorUtils.riseFallColor(data)
                } else {
                    ColorUtils.riseFallColor(data, Color.WHITE)
                }

                // 未登录或未认证时用提示文字代替数值
                when(pageType) {
                    // Only page types 2 and 4 swap in prompts. Verifier status 1004 shows the
                    // common__login_to_see string, 7001 shows common__verify_to_see, and any other
                    // status keeps the real value.
                    2, 4 -> {
                        when (verifyCode) {
                            1004 -> data = ResUtils.getString(R.string.common__login_to_see)
                            7001 -> data = ResUtils.getString(R.string.common__verify_to_see)
                        }
                    }
                }

                tvProductData.setTextColor(textColor)
                tvProductData.text = data
            }

            var userJumpUrl: String
            val productComment = productInfo.product_comment
            // An empty or null comment hides the view, so a recycled row does not keep the
            // previous item's comment.
            if (TextUtils.isEmpty(productComment)) {
                tvProductComment.visibility = View.GONE
            } else {
                userJumpUrl = ResourceUtils.formatHtml(productComment)
                // Three spaces are prepended so the first can be replaced by the comment icon
                // while the other two separate it from the text.
                val spannableString = SpannableString("   " + Html.fromHtml(userJumpUrl))
                // If the icon can't be loaded, this return leaves bindProductItem. The action
                // button, watchlist button and their listeners below are then not bound for this
                // row.
                val drawable = ResourcesCompat.getDrawable(mCtx!!.resources, R.drawable.icon_comment, null) ?: return
                // The drawable is given its minimum size as bounds before it goes into the span.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val span = CenteredImageSpan(drawable)
                // The span covers only index 0, the first added space. The raw flag value is 2 on
                // Android 10 and later and 1 below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    spannableString.setSpan(span, 0, 1, 2)
                } else {
                    spannableString.setSpan(span, 0, 1, 1)
                }

                tvProductComment.text = spannableString
                tvProductComment.visibility = View.VISIBLE
            }

            // The option target is resolved as follows. optional_url's detail_url wins; if it is
            // empty, its buy_url is used and the row becomes a buy action. Only if no URL results
            // does button_url get the same detail-then-buy check. E.g. an optional_url with empty
            // detail_url and buy_url "b" gives jumpUrl "b", isGoToBuy true and the label 去购买.
            var isGoToBuy = false
            var jumpUrl: String? = null
            var btnText = "查看详情"

            val popupContent = productInfo.button_url
            val optional_url = productInfo.optional_url

            if (optional_url != null) {
                jumpUrl = optional_url.detail_url
                if (jumpUrl.isNullOrEmpty()) {
                    jumpUrl = optional_url.buy_url
                    isGoToBuy = true
                    btnText = "去购买"
                }
            }

            if (TextUtils.isEmpty(jumpUrl) && popupContent != null) {
                jumpUrl = popupContent.detail_url
                // Cleared here so the detail link from button_url is not treated as a buy action.
                isGoToBuy = false
                if (jumpUrl.isNullOrEmpty()) {
                    jumpUrl = popupContent.buy_url
                    isGoToBuy = true
                    btnText = "去购买"
                } else {
                    btnText = "查看详情"
                }
            }
            // Only page types 1 and 3 show the resolved label; every other page always shows 查看详情,
            // even when the tap leads to buying.
            val next = fun() {
                if (pageType != 1 && pageType != 3) {
                    tvOption.text = "查看详情"
                } else {
                    tvOption.text = btnText
                }
            }
            next()

            // 自选
            val selfChooseCode = productInfo.isOptional
            // A saved watchlist flag shows as checked only while logged in; logged-out users see
            // 加自选 for every product.
            btnOption.isChecked = selfChooseCode && AppPreferences.isLoggedIn()
            btnOption.text = if (selfChooseCode && AppPreferences.isLoggedIn()) "已自选" else "加自选"

            btnOption.setOnClickListener {
                // The checked state at tap time picks the callback: checked calls checkCallback
                // and unchecked calls uncheckCallback. Both must have been set, or the !! throws.
                // The position is read at tap time, so it reflects the row's current place in the
                // list.
                if (btnOption.isChecked) { // 选中
                    checkCallback!!.callback(productCode, holder.bindingAdapterPosition)
                }
                else { // 取消
                    uncheckCallback!!.callback(productCode, holder.bindingAdapterPosition)
                }
            }

            layoutOption.setOnClickListener {
                // Login is required when logged out and either the code starts with P in any case
                // or the target is a buy link; e.g. logged out with code "F01" and isGoToBuy true
                // still opens login.
                val triedToAccess = (! AppPreferences.isLoggedIn()
                        && ((!TextUtils.isEmpty(productCode) && productCode.startsWith("P", true)) || isGoToBuy))
                if (triedToAccess) {
                    val loginManager = LoginManager.getInstance()
                    mCtx?.let { loginManager.startOneKeyLogin(it) }
                } else {
                    // With no URL from either source, the tap only shows a 参数错误 toast and logs
                    // nothing.
                    if (jumpUrl.isNullOrEmpty()) {
                        ToastUtils.show("参数错误")
                    } else {
                        if (isGoToBuy) {
                            this@RecommendedProductAdapter.goToBuy(productCode, jumpUrl)
                        } else {
                            Router.navigate(jumpUrl)
                        }
                        // Logged as buy_button or detail_button according to the resolved target,
                        // and only after a navigation.
                        Analytics.track(
                            AnalyticsEvent.newScreenEventWithParam("watchlist_Click", "element_watchlist",
                                if (isGoToBuy) "buy_button" else "detail_button"))
                    }
                }
            }
        }
    }

    private fun bindCompactItem(holder: ProductViewHolder, productInfo: RecommendedProductInfo.ProductsProductInfo) {
        with (holder.binding as CompactItemBinding) {
            val param = this.root.matrix

            val type = productInfo.type
            tvOrder.text = (holder.bindingAdapterPosition + 1).toString()
            // The tag icon shows only for type 4 or 5.
            tagIcon.visibility = if (type == 4 || type == 5) View.VISIBLE else View.GONE

            tvProductName.text = productInfo.product_name

            val cardData = productInfo.show_fields
            if (cardData != null && cardData.size > 0) {
                val tag = cardData[0].k_cn
                val data = cardData[0].value

                tvDataTag.text = tag

                // Uses the same sizing rule as the full row, but no prompt text replaces the
                // value, and only page type 2 uses the default color.
                val matchPercentage: Boolean = (Regex("^((\\-|\\+)?\\d+(\\.\\d+)?)%$").matches(data) ||
                        Regex("^(-|\\+)?\\d+(\\.\\d+)?%?((-|\u2014\u2014|~){1}((-|\\+)?\\d+(\\.\\d+)?%?))$").matches(data))
                tvProductData.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (if (matchPercentage) 20 else 18).toFloat())

                val textColor = if (pageType == 2) {
                    ColorUtils.riseFallColor(data)
                } else {
                    ColorUtils.riseFallColor(data, Color.WHITE)
                }
                tvProductData.setTextColor(textColor)
                tvProductData.text = data
            }

            val selfChooseCode = productInfo.isOptional
            // Unlike the full row, the checked state here ignores login status.
            btnOption.isChecked = selfChooseCode
            btnOption.text = if (selfChooseCode) "已自选" else "加自选"

            // Follows the same callback rule as the full row, so both callbacks must be set before
            // a tap.
            btnOption.setOnClickListener {
                if (btnOption.isChecked) { // 选中
                    checkCallback!!.callback(productInfo.product_code, holder.bindingAdapterPosition)
                }
                else { // 取消
                    uncheckCallback!!.callback(productInfo.product_code, holder.bindingAdapterPosition)
                }
            }

            var jumpUrl: String
            val productComment = productInfo.product_comment
            if (TextUtils.isEmpty(productComment)) {
                tvProductComment.visibility = View.GONE
            } else {
                jumpUrl = ResourceUtils.formatHtml(productComment)
                val spannableString = SpannableString("   " + Html.fromHtml(jumpUrl))
                // A missing icon returns from bindCompactItem; since the comment is the last step,
                // only tvProductComment keeps its earlier content.
                val drawable = ResourcesCompat.getDrawable(mCtx!!.resources, R.drawable.icon_comment, null) ?: return
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val span = CenteredImageSpan(drawable)
                // Uses flag value 1 with no SDK check.
                spannableString.setSpan(span, 0, 1, 1)

                tvProductComment.text = spannableString
                tvProductComment.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("CheckResult")
    fun goToBuy(productCode: String?, jump: String?) {
        Router.navigate(jump)
    }

}
