package cn.com.elrotor.mobile.common.services.video;

/**
 * Video play records (watch history). Ids and counts are passed as strings, as the server takes
 * them.
 */
public interface IVideoService {
    /**
     * Reports one view of a video.
     *
     * @param isFinish    "1" when it was watched to the end, else "0"
     * @param playSeconds seconds actually played
     * @param durationSec the video's length in seconds
     */
    void reportVideoPlay(String newsId, String videoId, String classId, String isFinish, String playSeconds,
            String durationSec);
}
