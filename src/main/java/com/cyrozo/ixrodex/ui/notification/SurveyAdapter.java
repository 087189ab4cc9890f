/*
 * Lists survey notifications from NotificationPage.surveysList, showing each title with a
 * read-state dot. A tap logs a metric and opens the survey link, or linkTo when there is none, in
 * an external browser or the in-app browser, as a global config flag decides. It also registers a
 * WebActivity action that marks the survey completed, and marks the notification read in memory
 * and in the local database. The most recently constructed adapter is kept in a static field,
 * reachable through getSurveyAdapter.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.WebActivity;
import com.v6.IxroDex;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

public class SurveyAdapter extends RecyclerView.Adapter {

    /**
     * Overwritten by every constructor call, so it refers to the latest instance only.
     */
    static SurveyAdapter surveyAdapter;

    public SurveyAdapter() {
        super();
        surveyAdapter = this;
    }

    public static SurveyAdapter getSurveyAdapter(){
        return surveyAdapter;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_noti_1, viewGroup, false);
        return new Vholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Vholder vh = (Vholder) viewHolder;
        Notication item = NotificationPage.surveysList.get(i);
        vh.title.setText(item.getName());

        vh.title.setMaxLines(10);

        vh.itemView.setOnClickListener(v -> {
            // The click is logged as c_surveys_response with the notification id before anything
            // is opened.
            Metric.init().clickAction("c_surveys_response", item.getId(), null).commit();
            String type = MainActivity.getmActivityRef().getString(R.string.Surveys);
            // surveylink is preferred over linkTo; when neither is set nothing opens, but the ext
            // action and the read-marking below still run.
            if (item.getSurveylink() != null) {
                // A survey whose completed value is the string "1" is not reopened; the user sees
                // the finished notice instead.
                if ("1".equals(item.getCompleted())) {
                    DialogUtil.showOKDialog(v.getContext(), "", v.getContext().getString(R.string.survey_finish_tips), null);
                } else if (CXGlobalTools.INSTANCE.getConfig().surveyLinkExternal) {//外部链接
                    IxroDex.openExternalUrl(MainActivity.getmActivityRef(), item.getSurveylink());
                } else {
                    OldIxroDex.openBrower(MainActivity.getmActivityRef(), type, item.getSurveylink(), null);
                }
            } else if (item.getLinkTo() != null) {
                if (CXGlobalTools.INSTANCE.getConfig().surveyLinkExternal) {
                    IxroDex.openExternalUrl(MainActivity.getmActivityRef(), item.getLinkTo());
                } else {
                    OldIxroDex.openBrower(MainActivity.getmActivityRef(), type, item.getLinkTo(), null);
                }
            }
            // The callback stamps completed "1" on both the stored and the in-memory copy, so a
            // later tap on this row shows the finished notice; it returns false to WebActivity.
            WebActivity.Companion.setExtAction(() -> {
                Notication tmp = OldIxroDex.getApplication().getNoticationByUUid(item.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
                tmp.setCompleted("1");
                item.setCompleted("1");
                OldIxroDex.getApplication().DBSession().update(tmp);
                return false;
            });
            {
                Notication tmp = OldIxroDex.getApplication().getNoticationByUUid(item.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
                // Read-marking is skipped entirely if the database has no row for this id and
                // user. The survey count drops and the parent NotificationAdapter refreshes only
                // when the item was still unread.
                if (tmp != null) {
                    if (item.getIsRead() == false) {
                        NotificationPage.getInstance().decSurveyCnt();
                        NotificationAdapter.getInstance().notifyDataSetChanged();
                    }
                    tmp.setIsRead(true);
                    item.setIsRead(true);
                    notifyDataSetChanged();
                    OldIxroDex.getApplication().DBSession().update(tmp);
                }
            }
        });
        if(item.getSource()!=null&&item.getSource().equals("beaconing")){
            if(item.getIsRead())
                vh.indicator.setImageResource(R.drawable.icon_ring_grey);
            else
                vh.indicator.setImageResource(R.drawable.bg_circle_venue);
        }else {

            // A null read flag counts as unread here.
            if(item.getIsRead()==null||!item.getIsRead())
                vh.indicator.setImageResource(R.drawable.bg_circle_venue);
            else
                vh.indicator.setImageResource(R.drawable.bg_circle_grey);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return NotificationPage.surveysList == null ? 0 : NotificationPage.surveysList.size();
    }


    private class Vholder extends RecyclerView.ViewHolder {
        TextView title;
        SimpleDraweeView indicator;

        public Vholder(View itemView) {
            super(itemView);
            title = itemView.findViewById(qiu.niorgai.R.id.title);
            indicator = (SimpleDraweeView) itemView.findViewById(R.id.indicator);
        }
    }
}
