package cn.com.elrotor.mobile.xhnmedia.benshipin

/**
 * Where the compilation page takes its videos from: the collection's videos, the videos
 * recommended for a video, or a topic's videos.
 */
enum class BenCompilationLoadMode {
    COLLECTION,
    RECOMMENDED,
    TOPIC
}
