// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: the mark under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /** Marks the title view of the selected tab; its bounds are in the indicator's coordinates. */
    void onPageSelected(View titleView);
}
