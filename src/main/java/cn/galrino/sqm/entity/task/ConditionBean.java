/*
 * Task item that passes 4 to the TaskBeanBase constructor and carries a list of integer-and-string
 * tag pairs.
 */
package cn.galrino.sqm.entity.task;

import android.util.Pair;

import java.util.List;

public class ConditionBean extends TaskBeanBase {
    /**
     * Null until setTypeTags is called; the getter returns the stored list itself.
     */
    private List<Pair<Integer, String>> typeTags;

    public List<Pair<Integer, String>> getTypeTags() {
        return typeTags;
    }

    public void setTypeTags(List<Pair<Integer, String>> typeTags) {
        this.typeTags = typeTags;
    }

    public ConditionBean() {
        super(4);
    }
}
