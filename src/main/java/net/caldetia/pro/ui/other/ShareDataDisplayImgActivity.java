/*
 * Shows one image full screen and closes when it is tapped. The image URL comes from the "fileUrl"
 * extra and is loaded with Glide, as an animated GIF when the URL ends in "gif".
 */
package net.caldetia.pro.ui.other;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import net.caldetia.pro.R;
import net.caldetia.pro.databinding.ActivityShareDataDisplayImgBinding;
import net.caldetia.pro.ui.base.activity.BaseActivity;

public class ShareDataDisplayImgActivity extends BaseActivity {

    private ActivityShareDataDisplayImgBinding bindingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires requestWindowFeature to be called before content is set, so it precedes
        // the setContentView calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share_data_display_img);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_share_data_display_img);

        Intent intent = getIntent();
        if (intent != null) {
            String fileUrl = intent.getStringExtra("fileUrl");
            // Concatenating with "" makes a missing URL log as the text "null".
            Log.v("shadatadisimg", fileUrl + "");
            String filePath = "" + intent.getStringExtra("filePath");

            // This is a plain, case-sensitive suffix match, so "x.GIF" or a URL with a query after
            // ".gif" takes the static load path.
            if(fileUrl.endsWith("gif")){
                Glide.with(this).asGif().load(fileUrl).into(bindingView.pvImg);
            }else{
                Glide.with(this).load(fileUrl).into(bindingView.pvImg);
            }
        }

        // 点击图片 Activity销毁并返回
        bindingView.pvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
