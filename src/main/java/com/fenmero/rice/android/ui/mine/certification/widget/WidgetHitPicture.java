/*
 * Builds a photo slot for certification uploads and drives it through string states. Callers show
 * a picture with setImageViewBitmap or setImageViewId. setStatusView moves the slot between init,
 * loading, again and success by toggling the delete button, the loading overlay and its spinner or
 * upload icon. The delete and upload icons both reset photoIcon to the resource id kept in its
 * tag, then report "delete" or "again" to the registered DeleteCallBack.
 */
package com.fenmero.rice.android.ui.mine.certification.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * Hint : Fighting!!! <br/>
 * Desc : 用于添加照片(身份证、营业执照、税务登记等)，题头直接有提示文字
 * Notes:<br/>
 * 1. statusType 状态说明：<br/>
 * -init，初始状态，加载框隐藏，删除按钮隐藏<br/>
 * -loading，上传中，中部图片变为旋转的图标，删除按钮消失<br/>
 * -success，上传成功了，删除按钮出现<br/>
 * -again，上传失败了，提示文字和图标不会刷新，但是删除按钮会出现，在photo_icon中央会出现上传图标，可点击重新上传<br/>
 * 2. onAction 回调事件： <br/>
 * -again 重新上传图片 <br/>
 * -delete 图片删除 <br/>
 */
public class WidgetHitPicture extends RelativeLayout {

    public ImageView photoIcon  = null;
    public RelativeLayout loadingLayout = null;
    public TextView hintText   = null;
    public ImageView deleteButton = null;
    public ImageView loadingIcon  = null;
    public ImageView uploadIcon   = null;
    /**
     * Holds the last value passed to setStatusView, even an unrecognised one. It starts as init,
     * but the constructor only hides loadingLayout and leaves the rest as the layout defines it.
     */
    public String  statusType  = "init";
    /**
     * Holds the running rotation of loadingIcon while the status is loading, otherwise null.
     */
    private ObjectAnimator loadingAnimator = null;

    public DeleteCallBack deleteCallBack ;

    public WidgetHitPicture(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public WidgetHitPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WidgetHitPicture(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Every constructor calls this, so all view fields are set once construction ends, provided
     * the layout contains those ids.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.item_module_hint_picture, this);

        photoIcon = (ImageView) findViewById(R.id.photo_icon);
        hintText  = (TextView)  findViewById(R.id.photo_hint);
        deleteButton = (ImageView) findViewById(R.id.photo_delete);
        loadingIcon  = (ImageView) findViewById(R.id.wait_for_loading);
        uploadIcon   = (ImageView) findViewById(R.id.wait_for_upload);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

        loadingLayout.setVisibility(GONE);

        // Both click handlers below need photoIcon's tag to hold an Integer drawable id; with no
        // tag, unboxing the null throws NullPointerException.
        deleteButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 恢复为 tag 中保存的默认图片
                photoIcon.setImageResource((Integer)photoIcon.getTag());
                if(deleteCallBack!=null){
                    // Runs after the default picture is restored; statusType is left unchanged, so
                    // the owner must call setStatusView itself.
                    deleteCallBack.onAction(v , "delete");
                }
            }
        });

        uploadIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same reset as delete. The "again" action asks the owner to upload again, and the
                // views keep their current state until the owner changes it.
                photoIcon.setImageResource((Integer)photoIcon.getTag());
                if(deleteCallBack!=null){
                    deleteCallBack.onAction(v, "again");
                }

            }
        });

    }


    public ImageView getImageView(){
        return photoIcon;
    }

    public String getStatusType(){
        return  statusType;
    }

    public String getTextContent(){
        return hintText.getText().toString();
    }

    public void setDeleteCallBack(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    /**
     * 设置图片
     */
    public void setImageViewBitmap(Bitmap bitmap){
        photoIcon.setImageBitmap(bitmap);
        // Only an INVISIBLE delete button is revealed. A GONE one, as left by the init and loading
        // states, stays hidden until setStatusView shows it.
        if(deleteButton.getVisibility() == View.INVISIBLE){
            deleteButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置图片ID
     */
    public void setImageViewId(int imageId){
        photoIcon.setImageResource(imageId);
    }

    /**
     * 设置状态
     */
    public void  setStatusView(String status) {
        // The value is stored before branching, so getStatusType returns an unknown string even
        // though no branch matches and no view changes.
        statusType = status;
        if ("loading".equals(status)) {
            deleteButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(VISIBLE);
            loadingIcon.setVisibility(VISIBLE);
            uploadIcon.setVisibility(GONE);
            // Each "loading" call starts a new animator; the previous one is cancelled whenever a
            // known status is set.
            stopLoadingAnimator();
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
            // With 500 ms, linear timing and RESTART repeats, where -1 is ValueAnimator.INFINITE,
            // the icon turns from 0 to 360 degrees twice per second until it is cancelled.
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(-1);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
            loadingAnimator = animator;
        } else if ("again".equals(status)) {
            stopLoadingAnimator();
            deleteButton.setVisibility(VISIBLE);
            loadingLayout.setVisibility(VISIBLE);
            loadingIcon.setVisibility(GONE);
            uploadIcon.setVisibility(VISIBLE);
        } else if ("init".equals(status)) {
            stopLoadingAnimator();
            deleteButton.setVisibility(GONE);
            loadingLayout.setVisibility(View.GONE);

        } else if ("success".equals(status)) {
            stopLoadingAnimator();
            loadingLayout.setVisibility(View.GONE);
            deleteButton.setVisibility(VISIBLE);
        }
    }

    private void stopLoadingAnimator() {
        // The null check makes this a no-op when nothing runs, so every branch can call it
        // unconditionally.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
    }

    /**
     * 设置文字
     */
    public void setTextContent(String content){
        hintText.setText(content);
    }

    /**
     * 设置文字
     */
    public void setTextContentId(int id) {
        hintText.setText(id);
    }
    /**
     * 模块点击回调接口
     */
    public interface DeleteCallBack {

        /**
         * action is "delete" or "again", and v is the icon that was tapped.
         */
        void onAction(View v, String action);
    }

}
