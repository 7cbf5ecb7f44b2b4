/*
 * Base fragment that creates a loading dialog and a FinalOkGo in onCreate, and starts activities
 * by class with optional extras.
 */
package com.drasavex.zongzhi.common.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;

public class CommonFragment extends Fragment {
    protected JiaZaiDialog pd;
    protected FinalOkGo finalOkGo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment is attached before onCreate, so getActivity here refers to the host activity.
        pd = new JiaZaiDialog(getActivity());
        finalOkGo = new FinalOkGo(getActivity());
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
