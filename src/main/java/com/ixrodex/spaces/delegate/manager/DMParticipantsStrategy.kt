/*
 * Answers the participant selector's callbacks for delegate management: confirming posts the
 * delegates through the view model, and a successful result shows a dialog whose OK closes it and
 * pops the selector page.
 */
package com.ixrodex.spaces.delegate.manager

import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.spaces.participants.ParticipantsSelectorFragment1
import com.ixrodex.spaces.participants.strategy.IParticipantsStrategy
import com.melvetix.widget.dialog.CXDialog

/**
 * @Description 参与者选择框回调
 */
class DMParticipantsStrategy(
    internal val fragment: ParticipantsSelectorFragment1,
    private val viewModel: DMVMStrategy
) : IParticipantsStrategy {

    /**
     * Selection changes are ignored here; only confirmation triggers a post.
     */
    override fun onSelectedChanged(selected: List<AttendeeEntity>) {

    }

    /**
     * 确认添加代表后
     */
    override fun onConfirmListener(selected: List<AttendeeEntity>) {
        //添加后提交接口更新
        viewModel.postDelegateUsers {
            // A false result shows nothing and leaves the page open.
            if (it) {
                CXDialog(fragment.basicActivity)
                    .message("Delegate(s) Updated Successfully!")
                    .onOK {
                        //提示后返回上一页
                        dismiss()
                        fragment.pop()
                    }
                    .show()
            }
        }
    }
}
