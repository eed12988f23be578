/*
 * Hosts a TopicGoodsFragment. It copies the topic id, activity id and topic name from the intent
 * and places the fragment in the container.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.databinding.ActivityTopicGoodsBinding;
import cn.galrino.sqm.ui.fragment.TopicGoodsFragment;

public class TopicGoodsActivity extends BaseActivity {

    ActivityTopicGoodsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_topic_goods);

        init();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String topicId = intent.getStringExtra("topicId");
        String activityId = intent.getStringExtra("activityId");
        String topicName = intent.getStringExtra("topicName");

        // The factory takes id, name, then activity id, which is not the order the extras are read
        // above.
        TopicGoodsFragment fragment = TopicGoodsFragment.newInstance(topicId, topicName, activityId);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
