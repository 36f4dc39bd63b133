/*
 * Estimates the decoded memory size of images reported by URL and pixel dimensions, and publishes
 * the results as StateFlows for observers to collect. Nothing is recorded unless
 * toggleMonitoring(true) has been called first. checkImageSize skips URLs already listed and puts
 * each new entry at the head of imagesList, which holds at most 50. Entries over 1 MB are also set
 * on shouldShowToast, where the value stays until consumeToast clears it or a later large image
 * replaces it.
 */
package com.bralenor.dompiecraftdsm.utils

import android.annotation.SuppressLint
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Singleton для отслеживания размера загружаемых изображений
 * Показывает тосты только для больших изображений (> 1MB)
 */
object ImageSizeMonitor {

    private const val IMAGE_MONITOR_TAG = "ImageSizeMonitor"
    private const val MAX_RECOMMENDED_SIZE_MB = 1F
    private const val BYTES_TO_MB_DIVIDER = 1024f * 1024f
    /**
     * The estimate assumes four bytes per pixel, as in 32-bit colour, whatever the real format is.
     */
    private const val BYTES_PER_PIXEL = 4
    private const val MAX_IMAGES_IN_LIST = 50
    private const val ZERO = 0

    // Включено ли отслеживание
    private val _isMonitoringEnabled = MutableStateFlow(false)
    val isMonitoringEnabled: StateFlow<Boolean> = _isMonitoringEnabled.asStateFlow()

    // Список всех загруженных изображений
    private val _imagesList = MutableStateFlow<List<ImageSizeInfo>>(emptyList())
    val imagesList: StateFlow<List<ImageSizeInfo>> = _imagesList.asStateFlow()

    // Изображение для показа тоста (только большие)
    private val _shouldShowToast = MutableStateFlow<ImageSizeInfo?>(null)
    val shouldShowToast: StateFlow<ImageSizeInfo?> = _shouldShowToast.asStateFlow()

    /**
     * Включить/выключить отслеживание
     */
    fun toggleMonitoring(enabled: Boolean) {
        _isMonitoringEnabled.value = enabled
        Timber.tag(IMAGE_MONITOR_TAG).d("Image monitoring ${if (enabled) "enabled" else "disabled"}")
    }

    /**
     * Проверка и запись размера изображения
     */
    @SuppressLint("DefaultLocale")
    fun checkImageSize(url: String, size: Size) {
        // While monitoring is disabled the call does nothing: no entry, no log and no toast.
        if (!_isMonitoringEnabled.value) return

        // Дедупликация: не добавлять URL, если он уже в списке
        if (_imagesList.value.any { it.url == url }) {
            Timber.tag(IMAGE_MONITOR_TAG).v("Image skipped (already in list): $url")
            return
        }

        val width = size.width.toInt()
        val height = size.height.toInt()

        // Widening to Long before multiplying keeps large dimensions from overflowing Int.
        // Example: 1024x1024 gives 4,194,304 bytes, which is 4.0 MB, so it counts as large;
        // 500x500 gives 1,000,000 bytes, about 0.95 MB, so it does not.
        val sizeInBytes = width.toLong() * height * BYTES_PER_PIXEL
        val sizeInMB = sizeInBytes / (BYTES_TO_MB_DIVIDER)

        val isLarge = sizeInMB > MAX_RECOMMENDED_SIZE_MB

        val imageInfo = ImageSizeInfo(
            url = url,
            width = width,
            height = height,
            estimatedSizeMB = sizeInMB,
            isLarge = isLarge
        )

        val currentList = _imagesList.value.toMutableList()
        currentList.add(ZERO, imageInfo)

        // take keeps the newest 50 entries and drops the oldest from the tail.
        val limitedList = currentList.take(MAX_IMAGES_IN_LIST)
        _imagesList.value = limitedList

        val sizeFormatted = "%.1f".format(sizeInMB)

        if (isLarge) {
            Timber.tag(IMAGE_MONITOR_TAG).w("LARGE IMAGE: ${width}x$height (${sizeFormatted}MB) - $url")
            // Only the latest large image is kept, so one that has not been consumed yet is
            // overwritten.
            _shouldShowToast.value = imageInfo
        } else {
            Timber.tag(IMAGE_MONITOR_TAG).d("Image OK: ${width}x$height (${sizeFormatted}MB)")
        }
    }

    /**
     * Очистить список изображений
     */
    fun clearImagesList() {
        _imagesList.value = emptyList()
        Timber.tag(IMAGE_MONITOR_TAG).d("Images list cleared")
    }

    /**
     * Сбросить флаг показа тоста
     */
    fun consumeToast() {
        _shouldShowToast.value = null
    }
}
