/*
 * Builds and keeps the five bottom tabs of the home screen, each from an inflated custom view
 * holding a name, an icon and a hidden count bubble. The constructor wires every tab, then
 * subscribes to four event streams (new inbox items, notification updates, the remove-all action
 * and "p_message" UI events); each of them recomputes the bubbles on tabs 3 and 4 from the message
 * and notification repositories. Tab selection is exposed as a Flowable, and tabs can be renamed
 * or selected from outside. In guest mode, touches on any tab but the first are intercepted before
 * selection.
 */
package com.v6.ui.home.wrapper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pellara.widget.CTextView;

import com.google.android.material.tabs.TabLayout;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.message.MessageRepository;
import com.v6.data.source.notification.NotificationRepository;
import com.v6.ui.Navigator;
import com.v6.ui.home.DialogProvider;
import com.v6.ui.home.HomeActivity;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.InboxItem;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class HomeTabs {
    private HomeActivity homeActivity;
    /**
     * Resolved once, when the object is built, from the app context. The index is the tab
     * position, and it pairs with res below.
     */
    public final String[] homeTabNames = new String[]{
            IxroDex.getContext().getString(R.string.home_tab0_name),
            IxroDex.getContext().getString(R.string.home_tab1_name),
            IxroDex.getContext().getString(R.string.home_tab2_name),
            IxroDex.getContext().getString(R.string.home_tab3_name),
            IxroDex.getContext().getString(R.string.home_tab4_name),
    };
     /**
      * Icon per tab, matched to homeTabNames by index, so both arrays must keep the same length
      * and order.
      */
     public final int[] res = {R.drawable.v6_home_tab_acv, R.drawable.v6_home_tab_konw, R.drawable.v6_home_tab_partner, com.ixrodex.R.drawable.v6_home_msg, R.drawable.v6_home_tab_noti};

     private TabLayout mTabLayout;
    /**
     * Expects the TabLayout to already hold at least one tab per name, because getTabAt(i) is used
     * directly and its custom view is replaced.
     */
    public HomeTabs(HomeActivity homeActivity, TabLayout mTabLayout) {
        this.homeActivity = homeActivity;
        this.mTabLayout = mTabLayout;
        // The repositories must be set before the first notifyBubbleNumChange call below, which
        // reads their counts.
        mMessageRepository = MeetingInjection.Companion.get().getMessageRepository();
        mNotifyRepository= MeetingInjection.Companion.get().getNotificationRepository();
        for (int i = 0; i < homeTabNames.length; i++) {
            TabLayout.Tab tab = this.mTabLayout.getTabAt(i);
            TabWarrper tabWarrper = new TabWarrper(homeTabNames[i], res[i]);
            View tabContainer = tabWarrper.view;
            // An effectively final copy of i, so the touch lambda can capture the tab's position.
            int position=i;
            // In guest mode only the first tab can be opened; the others show a permission dialog
            tabContainer.setOnTouchListener((v, event) -> {
                // Only the first touch of a gesture is checked. Returning true consumes it, so the
                // tab never sees the press and is not selected.
                if(event.getAction() == MotionEvent.ACTION_DOWN &&position>0&&IxroDex.get(homeActivity).isInGuestMode()){
                    DialogProvider.getGuestModePermissionDialog(homeActivity).show();
                    return true;
                }
                // For every event that is not blocked, performClick runs and false is returned, so
                // the view's normal touch handling still proceeds.
                tabContainer.performClick();
                return false;
            });
            tab.setCustomView(tabWarrper.view);
        }
        // Runs after the loop because it reads the custom views set there, and gives correct
        // bubbles before any event arrives.
        notifyBubbleNumChange();
        mMessageRepository.getInboxItemEmitter().subscribe(new Consumer<InboxItem>() {
            @Override
            public void accept(InboxItem inboxItem) throws Exception {
                notifyBubbleNumChange();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        mNotifyRepository.onNotificationUpdatedEvent().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                notifyBubbleNumChange();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        HomeActivity.getRemoveAllAction().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                notifyBubbleNumChange();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        // Only the "p_message" UI update event triggers a bubble refresh; every other value is
        // filtered out.
        Navigator.getUiUpdateEvent().filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                if (s.equals("p_message")) {
                    return true;
                }
                return false;
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                notifyBubbleNumChange();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
    /**
     * Package-private and assigned only in the constructor; notifyBubbleNumChange reads it for the
     * inbox total.
     */
    MessageRepository mMessageRepository;

    NotificationRepository mNotifyRepository;

    /**
     * Tab 3 carries the message count and tab 4 the notification count. Both tabs need the custom
     * views installed by the constructor, or findViewById would run on null.
     */
    private void notifyBubbleNumChange() {
        TextView messageTv = ((TextView) mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.bubbleTv));
        TextView notifyTv = ((TextView) mTabLayout.getTabAt(4).getCustomView().findViewById(R.id.bubbleTv));
        int messageCount = mMessageRepository.getInBoxMessasgeTotalCount();
        int notifyCount = mNotifyRepository.getNotificationTotalCount();
        setBubbleTv(messageCount, messageTv);
        setBubbleTv(notifyCount, notifyTv);
    }

    /**
     * Maps a count to the bubble text: values of 0 or less hide the bubble, and values are capped
     * at "99". For example, 150 shows "99", 7 shows "7" and 0 sets GONE.
     */
    private void setBubbleTv(int count, TextView messageTv) {
        String textNum = "";
        if (count > 0) {
            textNum = count >= 99 ? "99" : count + "";
        }
        if (TextUtils.isEmpty(textNum)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(textNum);
        }
    }

    /**
     * Changes both the stored name and the visible label. The index must refer to an existing tab
     * that has a custom view.
     */
    public void updateNameRes(int index, String name) {
        homeTabNames[index] = name;
        final View view = (mTabLayout.getTabAt(index).getCustomView());
        TextView textView = view.findViewById(com.ixrodex.hpecampus.R.id.name);
        textView.setText(name);
    }

    /**
     * Each subscription installs its own selection listener through setOnTabSelectedListener,
     * which replaces the one set before it. The tab that is currently selected is emitted at once,
     * and LATEST keeps only the newest tab when the consumer falls behind.
     */
    public Flowable<TabLayout.Tab> getSelectEvent() {
        return Flowable.create(new FlowableOnSubscribe<TabLayout.Tab>() {
            @Override
            public void subscribe(FlowableEmitter<TabLayout.Tab> emitter) throws Exception {
                TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Guards against emitting after the subscriber cancels, because the
                        // listener stays attached to the TabLayout.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(tab);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };
                mTabLayout.setOnTabSelectedListener(listener);
                int selectedTabPosition = mTabLayout.getSelectedTabPosition();
                // getSelectedTabPosition returns -1 when no tab is selected, and in that case
                // nothing is emitted up front.
                if (selectedTabPosition != -1) {
                    emitter.onNext(mTabLayout.getTabAt(selectedTabPosition));
                }
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Holds the views of one inflated tab layout: the name, the icon and the count bubble.
     */
    private class TabWarrper {


        public final View view;
        private final CTextView bubbleTv;
        private final CTextView textView;
        public final ImageView tabIcon;

        public TabWarrper(String name, int resId) {
            view = LayoutInflater.from(homeActivity).inflate(R.layout.v6_home_bottom_tab, null);
            textView = (CTextView) view.findViewById(com.ixrodex.hpecampus.R.id.name);
            bubbleTv = (CTextView) view.findViewById(R.id.bubbleTv);
            tabIcon = (ImageView) view.findViewById(qiu.niorgai.R.id.icon);
            // Fills the fresh views at once, so every tab starts with its bubble hidden.
            bindView(name, resId);
        }

        /**
         * Resets the bubble to GONE each time. notifyBubbleNumChange shows it again only when the
         * count is positive. Returns this so calls can be chained.
         */
        public TabWarrper bindView(String name, int resId) {
            textView.setText(name);
            tabIcon.setImageResource(resId);
            bubbleTv.setVisibility(View.GONE);
            return this;
        }
    }

    /**
     * A null tab from an out-of-range index is ignored. An already selected tab is left alone, so
     * no reselect happens.
     */
    public void selectTab(int i) {
        TabLayout.Tab tab=    mTabLayout.getTabAt(i);
        if(tab!=null&&!tab.isSelected()){
            tab.select();
        }
    }
}
