package cn.com.elrotor.mobile.xhnmedia.witness.home;

/**
 * A tap on a video of a witness list; position is the item's position in the list.
 */
public interface IVideoClicked {
    void openDetail(int position);
}
