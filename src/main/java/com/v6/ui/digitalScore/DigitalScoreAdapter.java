/*
 * Renders one questionnaire row per DigitalQuestionEntity and generates one radio button per
 * answer through LoopGenerateRadio. Each button's checked state is written back into its
 * AnswersBean. The entity list held by the VM therefore doubles as the form state that
 * DigitalScoreVM.sendDigitalAnswers reads.
 */
package com.v6.ui.digitalScore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.data.entity.DigitalQuestionEntity;
import com.v6.widget.LoopGenerateRadio;
import com.cyrozo.ixrodex.databinding.ItemDigitalScoreBinding;

import java.util.ArrayList;
import java.util.List;

public class DigitalScoreAdapter extends RecyclerView.Adapter<DigitalScoreAdapter.DigitalHolder> {

    private List<DigitalQuestionEntity> mEntities = new ArrayList<>();

    /**
     * Stores the list by reference without notifying; the binding adapter in DigitalScoreActivity
     * calls notifyDataSetChanged afterwards.
     */
    public void setData(List<DigitalQuestionEntity> entities){
        this.mEntities = entities;
    }

    @NonNull
    @Override
    public DigitalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDigitalScoreBinding binding = ItemDigitalScoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DigitalHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull DigitalHolder digitalHolder, int i) {
        digitalHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mEntities != null ? mEntities.size() : 0;
    }

    class DigitalHolder extends IViewHolder {

        private ItemDigitalScoreBinding mBinding;

        DigitalHolder(@NonNull View itemView) {
            super(itemView);
            // Recovers the binding created in onCreateViewHolder from its root view.
            mBinding = DataBindingUtil.getBinding(itemView);
        }

        public void bind(int position){
            DigitalQuestionEntity entity = mEntities.get(position);
            if (mBinding != null){
                mBinding.setEntity(entity);

                // Each bind creates a new GenerateAdapter that closes over this position's entity;
                // a question with null answers yields no buttons.
                mBinding.loopRadio.setAdapter(new LoopGenerateRadio.GenerateAdapter() {
                    @Override
                    protected int getItemCount() {
                        return entity.getAnswers() != null ? entity.getAnswers().size() : 0;
                    }

                    @Override
                    protected void bindItem(RadioButton item, int position) {
                        DigitalQuestionEntity.AnswersBean bean = entity.getAnswers().get(position);
                        item.setText(bean.getTitle());
                        // Only selected answers are checked here, and the listener is attached
                        // afterwards, so this initial check does not pass through it.
                        if (bean.isSelected()){
                            item.setChecked(bean.isSelected());
                        }
                        // Writes both checks and unchecks into the bean; sendDigitalAnswers later
                        // takes the last selected bean of each question.
                        item.setOnCheckedChangeListener((compoundButton, b) -> {
                            bean.setSelected(b);
                        });
                    }
                });
            }

        }
    }
}
