/*
 * Click callback that gets the clicked item and its list position.
 */
package cn.galrino.sqm.ui.adapter;

public interface OnItemClickListener<T> {

    void onItemClicked(T item, int position);
}
