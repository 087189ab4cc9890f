/*
 * Fills a profile's organisational-structure block from entity.orgStructure: the report-to people
 * followed by the report-from people in one list, shown through a private RecyclerView adapter.
 * bind takes the block's root view. It hides the block when both lists are empty; otherwise the
 * list starts folded, and the button toggles it and turns the arrow. The fragment is used only to
 * format the button text.
 */
package com.ixrodex.attendees.ui.organizational_structure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.attendees.source.entities.OrgStructureEntity
import com.ixrodex.basic.BasicUserEntity
import com.ixrodex.databinding.AttendeeOrganizationalStructureItemBinding
import com.ixrodex.databinding.UserPatchOrganizationalStructureBinding
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.ext.gone

/**
 * The organisational structure block of a profile (user_patch_organizational_structure): whom the
 * person reports to and who reports to them, folded under a button; hidden when the person has
 * neither.
 */
class OrgStructurePatch(private val fragment: Fragment, private val entity: BasicUserEntity) {

    fun bind(view: View) {
        val b = UserPatchOrganizationalStructureBinding.bind(view)
        val org = entity.orgStructure
        // Null lists count as empty; report-to entries come first, then report-from.
        val people = org?.reportTo.orEmpty() + org?.reportFrom.orEmpty()
        view.gone(people.isEmpty())
        if (people.isEmpty()) return
        // The button text is formatted with the total count of both lists.
        b.userOrganizationalStructureBtn.text = fragment.getString(R.string.attendees_org_structure, people.size)
        b.userOrganizationalStructure.layoutManager = LinearLayoutManager(view.context)
        b.userOrganizationalStructure.adapter = Adapter(people)
        b.userOrganizationalStructureContainer.gone()
        b.userOrganizationalStructure.gone()
        // Opens when the list is not visible and closes otherwise; the arrow turns 180 degrees
        // while open.
        b.userOrganizationalStructureBtn.setOnClickListener {
            val open = b.userOrganizationalStructure.visibility != View.VISIBLE
            b.userOrganizationalStructure.gone(!open)
            b.userOrganizationalStructureArrow.rotation = if (open) 180f else 0f
        }
    }

    private class Holder(val binding: AttendeeOrganizationalStructureItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class Adapter(val people: List<OrgStructureEntity>) : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AttendeeOrganizationalStructureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = people.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val p = people[position]
            holder.binding.orgStructureAvatar.bindAvatar(p.firstName, p.lastName, p.image)
            // Trimmed so that one empty part leaves no stray space: "Ann" and "" give "Ann".
            holder.binding.orgStructureName.text = "${p.firstName} ${p.lastName}".trim()
            holder.binding.orgStructureTitle.text = p.title
        }
    }
}
