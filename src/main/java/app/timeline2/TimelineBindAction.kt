/*
 * Holds up to four arguments and a flag, then on invoke renders one of two composables chosen by
 * caseIndex. Cases 0 to 3 read a timeline item's praise name, message and senders and pass them to
 * FileUploader.KudosContent. Any other index passes a contact selector's pieces to
 * NullChecks.ContactSelectorField. Each constructor fills the same four untyped slots, and invoke
 * casts them back to the types its branch expects, so the constructor used and caseIndex must
 * match: the first constructor pairs with 0 or 1, the second with 2 or 3, and the third always
 * sets 4.
 */
package app.timeline2

import L0.b_2
import L0.n_2
import b5.NullChecks
import be.ClickHandler
import app.kudos.FileUploader
import app.chat.TimelineUIListItem
import app.model2.TimelineItem
import app.timeline.details.BaseTimelineDetailsFragment
import app.timeline.details.SharedPostFragment
import app.timeline.details.TimelineDetailFragment
import app.form.contacts.ContactSelectorViewModel
import model.response.KudosCategory

class TimelineBindAction : Function2<n_2, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 and 1 for list item views, 2 and 3 for detail screens,
     * anything else for the contact selector.
     */
    val caseIndex: Int
    /**
     * The four slots are untyped; what each holds depends on the constructor, and invoke recovers
     * it only by casting.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val flag: Boolean

    /**
     * Pairs with caseIndex 0 or 1, because invoke casts secondArg to TimelineItemViewHolder or
     * KudosTimelineItemViewHolder; timelineItem and kudosCategory must be non-null when invoked,
     * while listItem may be null.
     */
    constructor(
        timelineItem: TimelineItem?,
        viewHolder: BaseTimelineItemViewHolder?,
        listItem: TimelineUIListItem?,
        kudosCategory: KudosCategory?,
        flag: Boolean,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        firstArg = timelineItem
        secondArg = viewHolder
        thirdArg = listItem
        fourthArg = kudosCategory
        this.flag = flag
    }

    /**
     * Pairs with caseIndex 2 or 3; the badge list goes into thirdArg and the category into
     * fourthArg, so invoke reads the same slot positions as in the first constructor.
     */
    constructor(
        timelineItem: TimelineItem?,
        fragment: BaseTimelineDetailsFragment?,
        kudosCategory: KudosCategory?,
        listOfBadges: List<*>?,
        flag: Boolean,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        firstArg = timelineItem
        secondArg = fragment
        fourthArg = kudosCategory
        thirdArg = listOfBadges
        this.flag = flag
    }

    /**
     * The last parameter is ignored and caseIndex is fixed at 4, sending invoke to its else
     * branch, where all four arguments are cast to non-null types.
     */
    constructor(
        kudosViewModel: ContactSelectorViewModel?,
        kudosSelectReceiverType: ClickHandler?,
        str: String?,
        flag: Boolean,
        clearValues: ClickHandler?,
        unused: Int
    ) {
        caseIndex = 4
        firstArg = kudosViewModel
        secondArg = kudosSelectReceiverType
        thirdArg = str
        this.flag = flag
        fourthArg = clearValues
    }

    override fun invoke(composer: n_2, changed: Int) {
        // Fields are copied into locals once and each branch casts only the ones it needs.
        val i = this.caseIndex
        val obj4 = this.fourthArg
        val obj3 = this.thirdArg
        val obj2 = this.secondArg
        val obj = this.firstArg

        when (i) {
            0 -> {
                val timelineItem = obj as TimelineItem
                // Declared as BaseTimelineItemViewHolder in the constructor but cast to the subclass
                // here, so case 0 needs a TimelineItemViewHolder instance.
                val viewHolder = obj2 as TimelineItemViewHolder
                val timelineUIListItem = obj3 as TimelineUIListItem?
                val kudosCategory = obj4 as KudosCategory
                // The branch depends on composer.K called with the low bit of changed and with
                // whether the low two bits differ from 2: for changed = 2 the call is K(0, false),
                // for changed = 3 it is K(1, true); otherwise composer.N is called and nothing is
                // rendered.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val data = timelineItem.data
                    val praise = data?.praise?.name
                    val text = data?.message
                    // Null senders stay null; otherwise each sender is converted with toSender,
                    // keeping the list order.
                    val senders = timelineItem.senders?.map { it.toSender() }

                    // The author click handler, image loader, URL formatter, link handler, Markwon
                    // instance and translations all come from the view holder; the list item's
                    // contacts are passed, or null when no list item was given.
                    FileUploader.KudosContent(
                        praise,
                        kudosCategory,
                        text,
                        senders,
                        viewHolder.onClickTimelineItemAuthor,
                        viewHolder.coilImageLoader,
                        viewHolder.imageUrlFormatter,
                        viewHolder.linkMessageClickedHandler,
                        viewHolder.markwon,
                        true,
                        viewHolder.translationsRepository,
                        timelineUIListItem?.contacts,
                        this.flag,
                        composer,
                        805306368,
                        0,
                        0
                    )
                } else {
                    composer.N()
                }
            }

            1 -> {
                val timelineItem2 = obj as TimelineItem
                // Same as case 0 except that the holder must be a KudosTimelineItemViewHolder.
                val viewHolder2 = obj2 as KudosTimelineItemViewHolder
                val timelineUIListItem2 = obj3 as TimelineUIListItem?
                val kudosCategory2 = obj4 as KudosCategory
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val data2 = timelineItem2.data
                    val praise2 = data2?.praise?.name
                    val text2 = data2?.message
                    val senders2 = timelineItem2.senders?.map { it.toSender() }

                    FileUploader.KudosContent(
                        praise2,
                        kudosCategory2,
                        text2,
                        senders2,
                        viewHolder2.onClickTimelineItemAuthor,
                        viewHolder2.coilImageLoader,
                        viewHolder2.imageUrlFormatter,
                        viewHolder2.linkMessageClickedHandler,
                        viewHolder2.markwon,
                        true,
                        viewHolder2.translationsRepository,
                        timelineUIListItem2?.contacts,
                        this.flag,
                        composer,
                        805306368,
                        0,
                        0
                    )
                } else {
                    composer.N()
                }
            }

            2 -> {
                val timelineItem3 = obj as TimelineItem
                // The fragment is passed itself in both the author click and link handler
                // positions, and the badge list takes the place of the contacts list.
                val baseDetailsFragment = obj2 as TimelineDetailFragment
                val kudosCategory3 = obj4 as KudosCategory
                val listOfBadges = obj3 as List<*>?
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val data3 = timelineItem3.data
                    val praise3 = data3?.praise?.name
                    val text3 = data3?.message
                    val senders3 = timelineItem3.senders?.map { it.toSender() }
                    val coilImageLoader = baseDetailsFragment.coilImageLoader
                    val imageUrlFormatter = baseDetailsFragment.imageUrlFormatter
                    val markwon = baseDetailsFragment.markwon()
                    val translationsRepository = baseDetailsFragment.translationsRepository

                    // Unlike cases 0 and 1, this call passes false where those pass true, and
                    // different trailing integers.
                    FileUploader.KudosContent(
                        praise3,
                        kudosCategory3,
                        text3,
                        senders3,
                        baseDetailsFragment,
                        coilImageLoader,
                        imageUrlFormatter,
                        baseDetailsFragment,
                        markwon,
                        false,
                        translationsRepository,
                        listOfBadges,
                        this.flag,
                        composer,
                        0,
                        0,
                        512
                    )
                } else {
                    composer.N()
                }
            }

            3 -> {
                val timelineItem4 = obj as TimelineItem
                // Same as case 2, but the holder of loaders, formatter and translations is a
                // SharedPostFragment.
                val sharedPostFragment = obj2 as SharedPostFragment
                val kudosCategory4 = obj4 as KudosCategory
                val listOfBadges2 = obj3 as List<*>?
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val data4 = timelineItem4.data
                    val praise4 = data4?.praise?.name
                    val text4 = data4?.message
                    val senders4 = timelineItem4.senders?.map { it.toSender() }
                    val coilImageLoader = sharedPostFragment.coilImageLoader
                    val imageUrlFormatter = sharedPostFragment.imageUrlFormatter
                    val markwon = sharedPostFragment.markwon()
                    val translationsRepository = sharedPostFragment.translationsRepository

                    FileUploader.KudosContent(
                        praise4,
                        kudosCategory4,
                        text4,
                        senders4,
                        sharedPostFragment,
                        coilImageLoader,
                        imageUrlFormatter,
                        sharedPostFragment,
                        markwon,
                        false,
                        translationsRepository,
                        listOfBadges2,
                        this.flag,
                        composer,
                        0,
                        0,
                        512
                    )
                } else {
                    composer.N()
                }
            }

            else -> {
                // Reached by every caseIndex other than 0 to 3; str must be non-null because of
                // the cast.
                val kudosViewModel = obj as ContactSelectorViewModel
                val kudosSelectReceiverType = obj2 as ClickHandler
                val str = obj3 as String
                val clearValues = obj4 as ClickHandler
                // The last argument is the value returned by b_2.v(1), not the changed value this
                // invoke received.
                val changed6 = b_2.v(1)

                NullChecks.ContactSelectorField(kudosViewModel, kudosSelectReceiverType, str, this.flag, clearValues, composer, changed6)
            }
        }
    }
}
