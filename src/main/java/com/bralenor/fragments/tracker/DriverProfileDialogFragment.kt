/*
 * Shows a full-screen dialog with a driver's name and, depending on two flags, their badges and
 * profile details. newInstance packs the name, a Serializable DriverInformation and both flags
 * into the arguments. onCreate reads them back into fields, and onAfterViews wires the two dismiss
 * buttons and then fills the view. The view binding exists only between onCreateView and
 * onDestroyView, so every UI step must run inside that window. Badges are added as DriverBadgeView
 * children of one container, and each profile section is made visible only when its text is
 * non-blank.
 */
package com.bralenor.fragments.tracker

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.ecommerce.order.models.tracker.DriverInformation
import com.vallerel.R
import com.vallerel.databinding.DriverProfileBinding

@Suppress("DEPRECATION")
class DriverProfileDialogFragment : BaseDialogFragment() {

    private var driverProfile: DriverInformation? = null
    private var _binding: DriverProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private var isBadgesEnabled: Boolean = false
    private var isProfileEnabled: Boolean = false
    private lateinit var driverName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_NoActionBar_FullScreenDialog)

        // On API 33 and later the typed overload is used; earlier releases cast with as?, which
        // turns a missing or wrongly typed value into null, so neither badges nor profile details
        // are shown.
        driverProfile = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(KEY_DRIVER_PROFILE, DriverInformation::class.java)
            } else {
                it.getSerializable(KEY_DRIVER_PROFILE) as? DriverInformation
            }
        }
        isBadgesEnabled = arguments?.getBoolean(KEY_BADGES_ENABLED) ?: false
        isProfileEnabled = arguments?.getBoolean(KEY_PROFILE_ENABLED) ?: false
        // A missing name becomes an empty string, so the lateinit field is set before setUpUI
        // reads it.
        driverName = arguments?.getString(KEY_DRIVER_NAME) ?: ""
    }

    override fun onAfterViews() {
        setUpListeners()
        setUpUI()
    }

    private fun setUpListeners() {
        binding.buttonDriverProfileHide.setOnClickListener { dismiss() }
        binding.buttonClose.setOnClickListener { dismiss() }
    }

    private fun setUpUI() {
        binding.textviewDriverName.text = driverName.uppercase()
        if(isBadgesEnabled){
            showDeliveryAndBonusBadges()
        }
        if(isProfileEnabled){
            // Each of the three sections, with its title, stays as the layout inflated it unless
            // its value is non-null and non-blank.
            driverProfile?.let { driverProfile ->

                driverProfile.petPreference?.let {
                    if (it.isBlank().not()) {
                        binding.textviewDriverPetPreference.text = driverProfile.petPreference
                        binding.textviewDriverPetPreference.isVisible = true
                        binding.textviewDriverPetPreferenceTitle.isVisible = true
                    }
                }

                driverProfile.whyIDrive?.let {
                    if (it.isBlank().not()) {
                        binding.textviewDriverWhyDrive.text = driverProfile.whyIDrive
                        binding.textviewDriverWhyDrive.isVisible = true
                        binding.textviewDriverWhyDriveTitle.isVisible = true
                    }
                }

                getLanguagesInTextFormat(driverProfile.languagesSpoken).let {
                    // This return exits setUpUI, not just the let block; languages are the last
                    // section, so nothing after it is skipped.
                    if (it.isEmpty()) return
                    binding.textviewDriverLanguagesSpoken.text = it
                    binding.textviewDriverLanguagesSpoken.isVisible = true
                    binding.textviewDriverLanguagesSpokenTitle.isVisible = true
                }
            }
        }
    }

    /**
     * Joins the items with commas and puts "and" before the last one. For example, [English,
     * Spanish, French] builds "English", then "English, Spanish", then "English, Spanish and
     * French", and two items give "English and Spanish". A single item hits branch 0 because when
     * takes the first match, even though index 0 is also the last index. A null or empty list
     * gives an empty string.
     */
    private fun getLanguagesInTextFormat(languages: List<String>?): String {
        if (languages.isNullOrEmpty()) {
            return ""
        }

        var resultText = ""
        for (i in languages.indices) {
            resultText = when (i) {
                0 -> languages[i]
                languages.size - 1 -> "$resultText and ${languages[i]}"
                else -> "$resultText, ${languages[i]}"
            }
        }
        return resultText
    }

    private fun showDeliveryAndBonusBadges(){
        // The badges header and container are shown whenever a profile exists, even if no badge
        // ends up being added.
        val badges = driverProfile ?: return
        binding.textviewDriverBadges.isVisible = true
        binding.imagesContainerBadges.isVisible = true
        // Only the first time badge and the first delivery badge are shown, each trimmed before
        // use as the image name. Badges are added in the order time, delivery, Independence Day,
        // Super Bowl.
        badges.timeBadges?.let {
            if (it.isNotEmpty()) {
                binding.imagesContainerBadges.addView(
                    DriverBadgeView(
                        requireContext(),
                        badges.timeBadges[0].trim()
                    ).apply { bind() })
            }
        }
        badges.deliveryBadges?.let {
            if (it.isNotEmpty()) {
                binding.imagesContainerBadges.addView(
                    DriverBadgeView(
                        requireContext(),
                        badges.deliveryBadges[0].trim()
                    ).apply { bind() })
            }
        }

        badges.bonusBadges?.let {
            showBonusBadgeIfEligible(it.fourthOfJulyCount, INDEPENDENCE_DAY, getString(R.string.badge_independenceday_description))
            showBonusBadgeIfEligible(it.superBowlCount, SUPER_BOWL, getString(R.string.badge_superbowl_description))
        }
    }

    /**
     * Adds a badge with a fixed image name and description only when its count is positive; a
     * count of zero or less adds nothing.
     */
    private fun showBonusBadgeIfEligible(count: Int, imageName: String, badgeDescription: String = "") {
        if (count > 0) {
            binding.imagesContainerBadges.addView(
                DriverBadgeView(
                    requireContext(),
                    imageName, badgeDescription
                ).apply { bind() })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DriverProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    companion object {

        private const val KEY_DRIVER_NAME: String = "KEY_DRIVER_NAME"
        private const val KEY_DRIVER_PROFILE: String = "KEY_DRIVER_PROFILE"
        private const val KEY_BADGES_ENABLED: String = "KEY_BADGES_ENABLED"
        private const val KEY_PROFILE_ENABLED: String = "KEY_PROFILE_ENABLED"
        private const val INDEPENDENCE_DAY = "INDEPENDENCE_DAY"
        private const val SUPER_BOWL = "SUPER_BOWL"

        /**
         * isBadgeEnabled defaults to false but isProfileEnabled has no default, so callers that
         * pass only the profile flag get no badges.
         */
        fun newInstance(
            driverName: String,
            driverProfile: DriverInformation,
            isBadgeEnabled: Boolean = false,
            isProfileEnabled: Boolean
        ): DriverProfileDialogFragment {
            return DriverProfileDialogFragment().apply {
                arguments = bundleOf(
                    KEY_DRIVER_NAME to driverName,
                    KEY_DRIVER_PROFILE to driverProfile,
                    KEY_BADGES_ENABLED to isBadgeEnabled,
                    KEY_PROFILE_ENABLED to isProfileEnabled
                )
            }
        }
    }
}
