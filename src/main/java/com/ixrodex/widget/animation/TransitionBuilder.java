/*
 * Configures an androidx Transition through chained calls, each of which changes the wrapped
 * instance and returns the same builder. build hands back that same instance, so calls made on the
 * builder after build still affect the returned transition.
 */
package com.ixrodex.widget.animation;

import android.view.View;

import androidx.core.util.Pair;
import androidx.transition.PathMotion;
import androidx.transition.Transition;
import androidx.transition.TransitionPropagation;

public class TransitionBuilder {
    private Transition transition;

    public TransitionBuilder(Transition transition) {
        this.transition = transition;
    }

    public TransitionBuilder duration(long duration) {
        transition.setDuration(duration);
        return this;
    }

    public TransitionBuilder target(View target) {
        transition.addTarget(target);
        return this;
    }

    public TransitionBuilder target(Class targetType) {
        transition.addTarget(targetType);
        return this;
    }

    public TransitionBuilder target(String targetName) {
        transition.addTarget(targetName);
        return this;
    }

    public TransitionBuilder target(int targetId) {
        transition.addTarget(targetId);
        return this;
    }

    public TransitionBuilder delay(long delay) {
        transition.setStartDelay(delay);
        return this;
    }

    public TransitionBuilder pathMotion(PathMotion pathMotion) {
        transition.setPathMotion(pathMotion);
        return this;
    }

    public TransitionBuilder propagation(TransitionPropagation propagation) {
        transition.setPropagation(propagation);
        return this;
    }

    /**
     * Gives pair.first the name held in pair.second and targets that name, so the transition
     * applies to any view that carries it.
     */
    public TransitionBuilder pair(Pair<View, String> pair) {
        pair.first.setTransitionName(pair.second);
        this.transition.addTarget(pair.second);
        return this;
    }

    public TransitionBuilder excludeTarget(View target, boolean exclude) {
        this.transition.excludeTarget(target, exclude);
        return this;
    }

    public TransitionBuilder excludeTarget(String targetName, boolean exclude) {
        this.transition.excludeTarget(targetName, exclude);
        return this;
    }

    /**
     * Gives both views one shared transition name and targets that name, so the transition matches
     * the sending and the receiving view through it.
     */
    public TransitionBuilder link(View sender, View receiver, String transitionName) {
        sender.setTransitionName(transitionName);
        receiver.setTransitionName(transitionName);
        this.transition.addTarget(transitionName);
        return this;
    }

    public Transition build() {
        return transition;
    }
}
