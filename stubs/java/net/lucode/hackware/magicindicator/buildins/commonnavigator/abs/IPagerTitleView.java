package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator's tab title (implemented by a View). */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    /**
     * The library's interface also has onEnter and onLeave.
     */
    void onDeselected(int index, int totalCount);
}
