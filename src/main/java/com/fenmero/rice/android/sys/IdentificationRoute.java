/*
 * Sends the user to the next certification page based on states fetched from the fund service.
 * routeFromActivity and routeFromUrl record where the call came from, then call fetchStates.
 * fetchStates checks the network and requests the states asynchronously. On reply it caches them
 * by name, picks the target state (or base_info when no target is given), and substitutes the
 * target's dependency when one is cached. dispatchState then opens the chosen page through
 * openStatePage and, for the activity route, finishes the calling activity. The cached map,
 * currentState and target are static and shared across calls, while activity and routeBean must be
 * set before a reply arrives to take effect.
 */
package com.fenmero.rice.android.sys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.identification.CertStates;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.mine.certification.assetproof.AssetProofActivity;
import com.fenmero.rice.android.ui.mine.certification.bindident.BindBankActivity;
import com.fenmero.rice.android.ui.mine.certification.bindident.BindEntryActivity;
import com.fenmero.rice.android.ui.mine.certification.bindident.BindIdentityActivity;
import com.fenmero.rice.android.ui.mine.certification.collectinfo.GatherInvestorActivity;
import com.fenmero.rice.android.ui.mine.certification.risk.RiskAssessmentActivity;
import com.fenmero.rice.android.ui.mine.certification.risk.RiskResultActivity;
import com.solnotor.gslicai.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import unnamed.ApiObserver;
import unnamed.ApiResponse;
import unnamed.ApiClient;
import unnamed.ContextHolder;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;

/**
 * 路由至认证
 */
public class IdentificationRoute {
    /**
     * Single shared instance, created on first getInstance call using double-checked locking on
     * the class.
     */
    public static IdentificationRoute instance;
    /**
     * Cached certification states keyed by each bean's name. Every reply overwrites entries with
     * the same name, and nothing removes old entries.
     */
    public static HashMap<String, CertStates.StatesBean> states = new HashMap<>();
    /**
     * Caller set by routeFromActivity; dispatchState finishes it after opening the next page, or
     * when that page is already current.
     */
    public Activity activity;
    /**
     * Parameters parsed from the H5 call; a source of "index" sends dispatchState back to
     * MainActivity when a quiz page closes.
     */
    public RouteBean routeBean;
    //当前的状态
    public static String currentState = "";
    //记录跳转本页目的
    public static String target;

    public static IdentificationRoute getInstance() {
        if (instance == null) {
            synchronized (IdentificationRoute.class) {
                if (instance == null) {
                    instance = new IdentificationRoute();
                }
            }
        }
        return instance;
    }


    /**
     * 从各个Activity 进行进行状态分发
     *
     * @param state 目的状态
     * @param route 从哪里来
     */
    public void fetchStates(String state, String route) {
        // Only "identity_verify" sends "1" as the certification parameter; any other state,
        // including null, sends the empty string.
        String certification = "";
        if ("identity_verify".equals(state)) {
            certification = "1";
        }
        String finalCertification = certification;
        // When offline, a toast is shown and nothing is requested, so no page opens.
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            ToastUtils.showRes(R.string.network_off);
            return;
        }
        // The request is asynchronous, so all routing below runs later in onNext.
        ApiClient.subscribe(ApiClient.getFundService().rxBankCertStates(finalCertification), new ApiObserver<CertStates>() {
            @Override
            public void onNext(ApiResponse<CertStates> w) {

                // The cache is refreshed first so the lookups below see this reply's states.
                putStates(w.data.getStates());
                // A null or empty target falls back to the base_info state.
                if (TextUtils.isEmpty(state)) {
                    CertStates.StatesBean statesBean = (CertStates.StatesBean) getStates().get("base_info");
                    dispatchState(statesBean, route);
                } else {
                    CertStates.StatesBean derived;
                    // quiz_result has no entry of its own. It reuses the cached "quiz" bean and
                    // renames it in place, so the map's "quiz" key now holds a bean named
                    // "quiz_result".
                    if (state.equals("quiz_result")) {
                        //结果要从测评中取状态
                        //noinspection ConstantConditions
                        derived = (CertStates.StatesBean) getStates().get("quiz");
                        if (derived != null)
                            derived.setName("quiz_result");
                    } else {
                        derived = (CertStates.StatesBean) getStates().get(state);
                    }
                    // A target missing from the cache ends routing without opening any page.
                    if (derived == null) {
                        return;
                    }

                    // A state with a dependency opens the dependency page first; an unknown target
                    // leaves derived null and no page opens.
                    CertStates.StatesBean dep = (CertStates.StatesBean) getStates().get(derived.getDep());

                    // For the quiz result, the dependency bean is renamed as well. Dispatching it
                    // then opens RiskResultActivity rather than the page its own name would
                    // choose.
                    if ("quiz_result".equals(derived.getName())) {
                        if(dep!=null)
                            dep.setName("quiz_result");
                    }

                    // From H5, the quiz result page opens directly, bypassing the dependency and
                    // dispatchState but still recording currentState.
                    if ("quiz_result".equals(state)&&"h5".equals(route)) {
                        setCurrentState("quiz_result");
                        Context context = ContextHolder.getApplication();
                        Intent intent = new Intent(context, RiskResultActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }


                    // When the target's dep names a cached state, that state's page opens instead
                    // of the target's. For example, a target whose dep is "base_info" opens
                    // GatherInvestorActivity.
                    if (dep == null) {
                        dispatchState(derived, route);
                    } else {
                        dispatchState(dep, route);
                    }
                }
            }
        });
    }


    /**
     * Keys each bean by its name, so with duplicate names in the list the later bean wins.
     */
    public final void putStates(List<CertStates.StatesBean> states) {
        for (int i = 0; i < states.size(); i++) {
            this.states.put(states.get(i).getName(), states.get(i));
        }
    }

    /**
     * Returns the raw map, so callers cast each value to StatesBean.
     */
    public static HashMap getStates() {
        return states;
    }

    /**
     * 从Activity进入流程
     *
     * @param activity 当前Activity
     * @param state    目标状态
     */
    public void routeFromActivity(Activity activity, String state) {
        // The activity is stored before fetching so dispatchState can finish it. The fetch uses
        // the static target recorded by the last routeFromUrl call.
        this.activity = activity;
        fetchStates(target, "activity");
    }


    /**
     * 从h5进入流程
     */
    public void routeFromUrl(String params) {
        String url;
        try {
            // The parameters are URL-encoded JSON with target and source fields; they are decoded,
            // then parsed into a RouteBean.
            url = URLDecoder.decode(params, "utf-8");
            this.routeBean = new Gson().fromJson(url, RouteBean.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The target is kept statically so later routeFromActivity calls continue toward the same
        // state.
        target = this.routeBean.getTarget();
        fetchStates(routeBean.getTarget(), "h5");
    }


    /**
     * 打开指定状态页面
     *
     * @param statesBean
     */
    public final void openStatePage(CertStates.StatesBean statesBean) {
        // Uses the application context, which is why every intent below adds
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = ContextHolder.getApplication();
        // The page is chosen by bean name; a name matching no branch opens nothing.
        if ("base_info".equals(statesBean.getName())) {
            Intent intent = new Intent(context, GatherInvestorActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("quiz".equals(statesBean.getName())) {
            Intent intent = new Intent(context, RiskAssessmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("quiz_result".equals(statesBean.getName())) {
            Intent intent = new Intent(context, RiskResultActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The result page receives the bean under the "state" extra.
            intent.putExtra("state", statesBean);
            context.startActivity(intent);
        } else if ("identity_verify".equals(statesBean.getName())) {
            //判断打开哪个阶段
            if (statesBean.getPayload() != null) {
                // state_number 1 through 4 opens BindIdentityActivity with the bean. Any other
                // number, or a missing payload, opens BindEntryActivity without it.
                if (statesBean.getPayload().getState_number() == 1 || statesBean.getPayload().getState_number() == 2 || statesBean.getPayload().getState_number() == 3 || statesBean.getPayload().getState_number() == 4) {
                    Intent intent = new Intent(context, BindIdentityActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("state", statesBean);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, BindEntryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, BindEntryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else if ("bankcard_identity_verify".equals(statesBean.getName())) {
            Intent intent = new Intent(context, BindBankActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("upload_identity_verify".equals(statesBean.getName())) {
            Intent intent = new Intent(context, BindIdentityActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("asset".equals(statesBean.getName())) {
            Intent intent = new Intent(context, AssetProofActivity.class);
            // The asset page receives the bean under "asset_proof" rather than "state".
            intent.putExtra("asset_proof", statesBean);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Returns the value it stores.
     */
    public static String setCurrentState(String currentState) {
        IdentificationRoute.currentState = currentState;
        return currentState;
    }

    /**
     * 状态页中转
     */
    public final void dispatchState(CertStates.StatesBean state, String route) {
        // On the activity route, a bean whose name equals currentState means its page is already
        // showing. The caller is closed instead of opening that page again; for example,
        // currentState "quiz" with a bean named "quiz" finishes the activity.
        if (route.equals("activity")) {//activity打开
            if (!TextUtils.isEmpty(currentState) && currentState.equals(state.getName())) {
                //如果状态相同，则关闭activity
                if (activity == null) {
                    // With no caller recorded, nothing closes and currentState is kept.
                    return;
                }

                if ("quiz".equals(currentState) || "quiz_result".equals(currentState)) {
                    //如果从首页跳转过来，则直接回到主页
                    if (routeBean != null && "index".equals(routeBean.getSource())) {
                        Intent i = new Intent(activity, MainActivity.class);
                        i.putExtra("change-tab", 0);
                        activity.startActivity(i);
                        activity.finish();
                    } else {
                        currentState = "";
                        activity.finish();
                    }
                } else {
                    currentState = "";
                    activity.finish();
                }
            } else {
                // For a new state, it is recorded, its page is opened, and the caller is finished
                // so it does not remain underneath.
                currentState = state.getName();
                openStatePage(state);
                if (activity != null)
                    activity.finish();
            }
        } else {//h5打开
            // The H5 route has no activity to close, so it only records the state and opens its
            // page.
            currentState = state.getName();
            openStatePage(state);
        }
    }


    /**
     * The JSON shape of the H5 parameters: the target state name and the source page.
     */
    public static class RouteBean implements Serializable {

        private String target;
        private String source;

        public String getSource() {
            return source;
        }

        public String getTarget() {
            return target;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        @Override
        public String toString() {
            return "RouteBean{" +
                    "target='" + target + '\'' +
                    ", source='" + source + '\'' +
                    '}';
        }
    }
}
