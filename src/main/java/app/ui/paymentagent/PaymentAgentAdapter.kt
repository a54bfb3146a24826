/*
 * Binds payment agent profiles into list rows. The adapter builds each holder with the shared
 * call-button flag and click callbacks. On bind, it fills the title, contact text and social icons
 * from the item at that position. Clicks hand the agent's email or phone as a string, or the
 * tapped SocialMedia entry, to the callbacks passed in. Rows are diffed by
 * PaymentAgentDiffCallback, so submitting a new list rebinds only the profiles that changed.
 */
package app.ui.paymentagent

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.bravenor.domain.model.paymentprovider.PaymentAgentProfile
import com.bravenor.domain.model.paymentprovider.SocialMedia
import com.bravenor.R
import databinding.PaymentAgentItemBinding

class PaymentAgentAdapter(
    private val isPrimaryCallVisible: Boolean,
    private val onEmailClicked: (String) -> Unit,
    private val onCopyClicked: (String) -> Unit,
    private val onCallButtonClicked: (String) -> Unit,
    private val onSocialMediaClicked: (SocialMedia) -> Unit,
) : ListAdapter<PaymentAgentProfile, PaymentAgentViewHolder>(PaymentAgentDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentAgentViewHolder {
        return PaymentAgentViewHolder(
            binding = PaymentAgentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            isPrimaryCallVisible = isPrimaryCallVisible,
            onEmailClicked = onEmailClicked,
            onCopyClicked = onCopyClicked,
            onCallButtonClicked = onCallButtonClicked,
            onSocialMediaClicked = onSocialMediaClicked,
        )
    }

    override fun onBindViewHolder(holder: PaymentAgentViewHolder, position: Int) = with(holder) {
        val paymentAgentInfo = getItem(position)
        val paymentAgentsCount = currentList.size

        // Titles are numbered only when the list holds more than one agent; bindingAdapterPosition
        // is zero-based, so the third row is labelled with 3.
        binding.title.text = if (paymentAgentsCount > 1) {
            context.getString(R.string.payment_agent_title_plural, bindingAdapterPosition + 1)
        } else {
            context.getString(R.string.payment_agent_title_single)
        }

        binding.fullName.text = paymentAgentInfo.fullName
        binding.email.text = paymentAgentInfo.email
        binding.phone.text = paymentAgentInfo.phone

        // Exactly one of the two call buttons is shown, chosen by the constructor flag, and both
        // forward the same phone text.
        binding.callButton.isVisible = isPrimaryCallVisible
        binding.secondaryCallButton.isVisible = isPrimaryCallVisible.not()
        // Tapping the email text and tapping the email button both go to the same callback, while
        // the copy button receives the same email string.
        binding.email.setOnClickListener { onEmailClicked(paymentAgentInfo.email.toString()) }
        binding.copyButton.setOnClickListener { onCopyClicked(paymentAgentInfo.email.toString()) }
        binding.emailButton.setOnClickListener { onEmailClicked(paymentAgentInfo.email.toString()) }
        binding.callButton.setOnClickListener {
            onCallButtonClicked(paymentAgentInfo.phone.toString())
        }
        binding.secondaryCallButton.setOnClickListener {
            onCallButtonClicked(paymentAgentInfo.phone.toString())
        }

        binding.socialMediaLayout.isVisible = paymentAgentInfo.socialMedia.isNotEmpty()
        // A recycled holder still carries the previous agent's icons, so the layout is cleared
        // before adding this agent's; with no social media it stays hidden and empty.
        binding.socialMediaLayout.removeAllViews()

        val socialMediaIconPadding = context.resources.getDimensionPixelSize(
            com.bravenor.R.dimen.social_media_icon_padding
        )
        paymentAgentInfo.socialMedia.forEach { socialMedia ->
            binding.socialMediaLayout.addView(
                ImageView(context).apply {
                    setPadding(
                        socialMediaIconPadding,
                        socialMediaIconPadding,
                        socialMediaIconPadding,
                        socialMediaIconPadding,
                    )
                    // Type ids 1, 2 and 4 get their own icons; any other id, 3 included, falls
                    // back to the ic_telegram drawable.
                    setImageResource(
                        when (socialMedia.socialMediaTypeId) {
                            1 -> R.drawable.ic_social_youtube_24
                            2 -> R.drawable.ic_social_linkedin_24
                            4 -> R.drawable.ic_social_x_24
                            else -> R.drawable.ic_telegram
                        }
                    )
                    contentDescription = socialMedia.socialMediaTypeName
                    setOnClickListener { onSocialMediaClicked(socialMedia) }
                }
            )
        }
    }
}
