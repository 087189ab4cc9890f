/*
 * A test page with two buttons. Each click builds an app key and a map key from its own id
 * constants, then sets the shared editor token from AppConfig. The binding is created in
 * onCreateView, and onViewCreated relies on it to attach the click handlers.
 */
package valronor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.editor.EditorKey;
import com.ixrodex.AppConfig;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.cyrozo.ixrodex.databinding.V6PageOptionMapBinding;

public class OptionFragment extends BaseFragment {
    private V6PageOptionMapBinding binding;
    BaseTitleActivity mActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting throws if the host activity is not a BaseTitleActivity.
        mActivity = (BaseTitleActivity) context;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = V6PageOptionMapBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.hpeLive.setOnClickListener((v)->{
            EditorKey mApp = new EditorKey("MERIDIAN_LIVE_APP_ID");
            EditorKey mMapKey = EditorKey.forMap("MERIDIAN_LIVE_MAP_ID", mApp.getId());
            Meridian.getShared().setEditorToken(AppConfig.INSTANCE.getMMapEditorToken());
        });

        binding.hpeDemo.setOnClickListener((v)->{
            EditorKey mApp = new EditorKey("MERIDIAN_DEMO_APP_ID");
            EditorKey mMapKey = EditorKey.forMap("MERIDIAN_DEMO_MAP_ID", mApp.getId());
            Meridian.getShared().setEditorToken(AppConfig.INSTANCE.getMMapEditorToken());
        });
    }

    @Override
    public String getTitle() {
        return "Map testing page";
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHidden() {

    }
}
