/*
 * One page of a guide pager that shows the drawable set through init. On the page marked as last,
 * it also shows a join button. The button opens city selection when no city id is stored, or the
 * main screen otherwise, and then finishes StartActivity through its static context field. init
 * must be called before the view is created, because onCreateView reads image and isEnd from
 * fields.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.activity.StartActivity;
import com.solnelor.yiheuser.ahpublic.main.activity.MainActivity;
import com.solnelor.yiheuser.homepage.activity.SelectCityActivity;
import com.solnelor.yiheuser.utils.UserInfoUtils;

public class GuideFragment extends Fragment{
    private ImageView ivGuideImage;
    private ImageView ivGuideText;
    private Button btnGuideJoin;
    private int image;
    private String text;
    private String color;
    private boolean isEnd;

    /**
     * image is a drawable resource id. The values live only in these fields and are read when the
     * view is first created.
     */
    public void init(int image, boolean isEnd) {
        this.image = image;
        this.isEnd = isEnd;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, null);
        ivGuideImage = (ImageView) view.findViewById(R.id.ivGuideImage);
        ivGuideImage.setImageResource(image);
        // Only the last page looks up the join button and makes it visible; other pages leave it
        // as the layout defines it.
        if(isEnd){
            btnGuideJoin = (Button) view.findViewById(R.id.btnGuideJoin);
            btnGuideJoin.setVisibility(View.VISIBLE);
            btnGuideJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty stored city id means no city has been chosen yet, so the user picks
                    // one before reaching MainActivity.
                    if (UserInfoUtils.getUserCityId(getActivity()).equals("")) {
                        startActivity(new Intent(getActivity(), SelectCityActivity.class));
                    }else {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                    // Finishes the host start screen, so Back from the next screen does not return
                    // to the guide.
                    StartActivity.context.finish();
                }
            });
        }
        return view;
    }
}
