/*
 * Binds AppOpenActivity's bottom bar and schedule list by view id through ButterKnife, after the
 * parent binding handles the shared views, and clears them again in unbind.
 */
package activity;

import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class AppOpenActivity_ViewBinding extends NorleMexActivity_ViewBinding {
    private AppOpenActivity target;

    @UiThread
    public AppOpenActivity_ViewBinding(AppOpenActivity target) {
        // With no source view given, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppOpenActivity_ViewBinding(AppOpenActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has a different type.
        target.fightTypeChooser = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'fightTypeChooser'", BottomNavigationView.class);
        target.fightScheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.fightScheduleRecyclerView, "field 'fightScheduleRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AppOpenActivity target = this.target;
        // A second unbind throws. This binding's own fields are nulled before super.unbind()
        // clears the parent's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fightTypeChooser = null;
        target.fightScheduleRecyclerView = null;

        super.unbind();
    }
}
