package cn.com.elrotor.mobile.common.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileOutputStream

/**
 * PictureSelector 路径适配工具类
 * 
 * 用于统一处理 LocalMedia 返回的各种路径（真实路径、content:// 或 file:// URI），
 * 确保获取到可用的文件路径
 */
object PictureSelectorPathUtils {
    const val TAG = "PictureSelectorPath"

    /**
     * 从 LocalMedia 获取可用的文件路径
     * 
     * 优先级：
     * 1. realPath（可读的真实路径直接使用）
     * 2. path（可读的真实路径直接使用，否则复制到临时文件）
     * 3. resizePath（可读的真实路径直接使用，否则复制到临时文件）
     * 
     * @param context Context
     * @param media LocalMedia 对象
     * @return 可用的文件路径，如果获取失败返回 null
     */
    fun resolveMediaPath(context: Context, media: LocalMedia): String? {
        // 1. 优先使用 realPath
        val realPath = media.realPath
        // realPath is returned only if it names an existing readable file. Otherwise resolution
        // falls through to path.
        if (!realPath.isNullOrEmpty()) {
            val file = File(realPath)
            if (file.exists() && file.canRead()) {
                return realPath
            }
        }
        
        // 2. 检查 path
        val path = media.path
        // A path that cannot be used or copied falls through to resizePath.
        if (!path.isNullOrEmpty()) {
            when {
                // 2.1 如果是 content:// 或 file:// 开头，复制到临时文件
                path.startsWith("content://") || path.startsWith("file://") -> {
                    copyUriToTempFile(context, path, media.mimeType)?.let { return it }
                }
                
                // 2.2 尝试作为文件路径
                else -> {
                    val file = File(path)
                    if (file.exists() && file.canRead()) {
                        return path
                    }
                    // 如果直接文件不存在，尝试作为 URI 处理
                    copyUriToTempFile(context, path, media.mimeType)?.let { return it }
                }
            }
        }
        
        // 3. 检查 resizePath
        val resizePath = media.compressPath
        if (!resizePath.isNullOrEmpty()) {
            if (resizePath.startsWith("content://") || resizePath.startsWith("file://")) {
                return copyUriToTempFile(context, resizePath, media.mimeType)
            } else {
                val file = File(resizePath)
                if (file.exists() && file.canRead()) {
                    return resizePath
                }
                return copyUriToTempFile(context, resizePath, media.mimeType)
            }
        }
        
        // This is reached only when realPath and path are unusable and resizePath is null or empty.
        return null
    }

    /**
     * 将 content:// 或 file:// URI 复制到应用缓存目录的临时文件
     * 
     * @param context Context
     * @param uri content:// 或 file:// URI
     * @param mimeType MIME 类型（用于确定文件扩展名）
     * @return 临时文件的绝对路径，失败返回 null
     */
    fun copyUriToTempFile(context: Context, uri: String, mimeType: String?): String? {
        return try {
            val sourceUri = when {
                uri.startsWith("content://") -> Uri.parse(uri)
                uri.startsWith("file://") -> Uri.parse(uri)
                else -> return null
            }
            
            // 确定文件扩展名
            val extension = when {
                // Specific types are checked before the generic video and image matches, so
                // "video/quicktime" becomes mp4 and "image/bmp" becomes jpg.
                mimeType?.contains("image/jpeg") == true -> "jpg"
                mimeType?.contains("image/png") == true -> "png"
                mimeType?.contains("image/gif") == true -> "gif"
                mimeType?.contains("image/webp") == true -> "webp"
                mimeType?.contains("video/mp4") == true -> "mp4"
                mimeType?.contains("video") == true -> "mp4"
                mimeType?.contains("image") == true -> "jpg"
                else -> {
                    // 从 URI 提取扩展名，带路径分隔符的结果不能作为扩展名
                    val uriExtension = uri.substringAfterLast(".", "tmp")
                    if (uriExtension.contains("/")) "tmp" else uriExtension
                }
            }
            
            // 创建临时文件
            val tempFile = File.createTempFile(
                "picker_",
                ".$extension",
                context.cacheDir
            )
            
            // 复制内容
            val copied = try {
                context.contentResolver.openInputStream(sourceUri)?.use { input ->
                    FileOutputStream(tempFile).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                null
            }
            if (copied == null) {
                tempFile.delete()
                return null
            }
            
            // A zero-length copy counts as a failure and its temp file is deleted. Successful
            // copies remain in cacheDir.
            if (tempFile.exists() && tempFile.length() > 0) {
                tempFile.absolutePath
                tempFile.length()
                tempFile.absolutePath
            } else {
                tempFile.delete()
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 批量处理多个 LocalMedia，返回可用的路径列表
     * 
     * @param context Context
     * @param mediaList LocalMedia 列表
     * @return 可用的文件路径列表
     */
    fun resolveMediaPaths(context: Context, mediaList: List<LocalMedia>): List<String> {
        // Failed items are dropped, so the result can be shorter than mediaList and its indexes
        // may not match.
        return mediaList.mapNotNull { resolveMediaPath(context, it) }
    }

    /**
     * 检查路径是否为 content:// 或 file:// URI 并转换为文件路径
     * 
     * @param context Context
     * @param filePath 文件路径或 URI
     * @return 可用的文件路径
     */
    fun resolveFilePath(context: Context, filePath: String): String? {
        // Empty input returns null without touching the file system.
        if (filePath.isEmpty()) return null
        
        return when {
            // 如果是 content:// 或 file:// 开头，复制到临时文件
            filePath.startsWith("content://") || filePath.startsWith("file://") -> {
                copyUriToTempFile(context, filePath, null)
            }
            
            // 直接作为文件路径
            else -> {
                val file = File(filePath)
                if (file.exists() && file.canRead()) {
                    filePath
                } else {
                    // 如果直接文件不存在，尝试作为 URI 处理
                    copyUriToTempFile(context, filePath, null)
                }
            }
        }
    }
}
