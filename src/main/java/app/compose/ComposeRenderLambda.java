/*
 * Captures up to four objects, a boolean and an int, and when invoked with a Composer and an
 * Integer casts them for one of eight branches chosen by kind, then calls that branch's composable
 * or fragment render method. Six constructors fill the same fields. Four of them fix kind
 * themselves (0 for avatar initials, 2 for sender selection, 5 for NullChecks.checkItems, 6 for
 * the share item) and two take kind from the caller. The fields are untyped, so the constructor
 * and kind must agree or the casts in invoke throw ClassCastException.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import checks.NullChecks;

import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel;

import app.form.contacts.ContactSelectorViewModel;
import app.form.ui.FormAppComposablesKt;
import app.kudos.CreatePollOrKudosUiModel;
import app.kudos.PollContent;
import app.kudos.TimelineCreateViewModel;
import app.model2.TimelineItem;
import app.belrorel.SenderSelectViewModel;
import app.shareitem.ShareItemUiModel;
import app.shareitem.ShareViewModel;
import app.timeline.details.BaseTimelineDetailsFragment;
import app.timeline.details.SharedPostFragment;
import app.timeline.details.TimelineDetailFragment;

import avatar.AvatarInitials;

import defaults.Defaults;

import java.util.List;

import kotlin.jvm.functions.Function2;

import model.response.KudosCategory;

import sender.SenderState;

public final class ComposeRenderLambda implements Function2 {

    /**
     * Values 0 through 6 pick specific branches; any other value, negatives included, falls to the
     * form translations section.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: for kind 0 it is a plain int argument to AvatarInitials.render,
     * while every other kind treats it as the changed mask and ORs in 1, so 6 becomes 7 before
     * updateChangedFlags.
     */
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed unchanged as the boolean argument in every branch, though its position in the call
     * differs between callees.
     */
    public final boolean flag;
    public final Object fourth;

    /**
     * Used for the fragment branches, kinds 3 and 4: first holds the fragment, third the list and
     * fourth the category, the same layout that cases 3 and 4 read back.
     */
    public ComposeRenderLambda(BaseTimelineDetailsFragment fragment, TimelineItem timelineItem, List list, boolean z10, KudosCategory kudosCategory, int i10, int i11) {
        this.kind = i11;
        this.first = fragment;
        this.second = timelineItem;
        this.third = list;
        this.flag = z10;
        this.fourth = kudosCategory;
        this.number = i10;
    }

    /**
     * Fixes kind 2; fourth holds the click handler that Defaults.render receives last before the
     * flag.
     */
    public ComposeRenderLambda(SenderState senderState, List list, SenderSelectViewModel senderSelectViewModel, Function0 clickHandler, boolean z10, int i10) {
        this.kind = 2;
        this.first = senderState;
        this.second = list;
        this.third = senderSelectViewModel;
        this.fourth = clickHandler;
        this.flag = z10;
        this.number = i10;
    }

    /**
     * Fixes kind 6; third and fourth hold the two click handlers in the order they are passed on.
     */
    public ComposeRenderLambda(ShareViewModel shareViewModel, ShareItemUiModel shareItemUiModel, Function0 clickHandler, Function0 clickHandler2, boolean z10, int i10) {
        this.kind = 6;
        this.first = shareViewModel;
        this.second = shareItemUiModel;
        this.third = clickHandler;
        this.fourth = clickHandler2;
        this.flag = z10;
        this.number = i10;
    }

    /**
     * Fixes kind 5 and stores the string in third and the handler in fourth, the reverse of the
     * parameter order; case 5 reads them back the same way, so changing only one side breaks the
     * casts.
     */
    public ComposeRenderLambda(List list, ContactSelectorViewModel contactSelectorViewModel, Function0 clickHandler, String str, boolean z10, int i10) {
        this.kind = 5;
        this.first = list;
        this.second = contactSelectorViewModel;
        this.fourth = clickHandler;
        this.third = str;
        this.flag = z10;
        this.number = i10;
    }

    /**
     * Fixes kind 0; the int stored in number is passed to AvatarInitials.render as data, not used
     * as a mask.
     */
    public ComposeRenderLambda(Modifier modifier, Modifier modifier2, int i10, String str, String str2, boolean z10, int i11) {
        this.kind = 0;
        this.first = modifier;
        this.second = modifier2;
        this.number = i10;
        this.third = str;
        this.fourth = str2;
        this.flag = z10;
    }

    /**
     * General form, used for example by kind 1 (poll or kudos model, view model, category, list)
     * and by kinds above 6 (click handler, translations model, two strings); obj3 goes to third
     * and obj4 to fourth.
     */
    public ComposeRenderLambda(Object obj, Object obj2, boolean z10, Object obj3, Object obj4, int i10, int i11) {
        this.kind = i11;
        this.first = obj;
        this.second = obj2;
        this.flag = z10;
        this.third = obj3;
        this.fourth = obj4;
        this.number = i10;
    }

    // Each kind renders a different composable with the captured arguments.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int number = this.number;
        // Every branch returns this same Unit instance.
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) first;
                Modifier modifier2 = (Modifier) second;
                String str = (String) third;
                String str2 = (String) fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 takes its flags from the constant 55 rather than from number, so every
                // avatar call passes the same mask.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                AvatarInitials.render(modifier, modifier2, this.number, str, str2, this.flag, composer, updateChangedFlags);
                return unit;
            case 1:
                CreatePollOrKudosUiModel createPollOrKudosUiModel = (CreatePollOrKudosUiModel) first;
                TimelineCreateViewModel timelineCreateViewModel = (TimelineCreateViewModel) second;
                KudosCategory kudosCategory = (KudosCategory) third;
                List list = (List) fourth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example a stored number of 0 goes in as 1 before updateChangedFlags adjusts
                // it.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                PollContent.render(createPollOrKudosUiModel, timelineCreateViewModel, this.flag, kudosCategory, list, composer2, updateChangedFlags2);
                return unit;
            case 2:
                SenderState senderState = (SenderState) first;
                List list2 = (List) second;
                SenderSelectViewModel senderSelectViewModel = (SenderSelectViewModel) third;
                Function0 clickHandler = (Function0) fourth;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                Defaults.render(senderState, list2, senderSelectViewModel, clickHandler, this.flag, composer3, updateChangedFlags3);
                return unit;
            case 3:
                TimelineDetailFragment timelineDetailFragment = (TimelineDetailFragment) first;
                TimelineItem timelineItem = (TimelineItem) second;
                List list3 = (List) third;
                KudosCategory kudosCategory2 = (KudosCategory) fourth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                // The call goes to the captured fragment instance rather than to a static
                // function, with the flag placed between the list and the category.
                timelineDetailFragment.renderAttachments(timelineItem, list3, this.flag, kudosCategory2, composer4, updateChangedFlags4);
                return unit;
            case 4:
                SharedPostFragment sharedPostFragment = (SharedPostFragment) first;
                TimelineItem timelineItem2 = (TimelineItem) second;
                List list4 = (List) third;
                KudosCategory kudosCategory3 = (KudosCategory) fourth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                ie.w_2[] properties = SharedPostFragment.delegatedProperties;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                sharedPostFragment.renderContent(timelineItem2, list4, this.flag, kudosCategory3, composer5, updateChangedFlags5);
                return unit;
            case 5:
                List list5 = (List) first;
                ContactSelectorViewModel contactSelectorViewModel = (ContactSelectorViewModel) second;
                Function0 clickHandler2 = (Function0) fourth;
                String str3 = (String) third;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                NullChecks.checkItems(list5, contactSelectorViewModel, clickHandler2, str3, this.flag, composer6, updateChangedFlags6);
                return unit;
            case 6:
                ShareViewModel shareViewModel = (ShareViewModel) first;
                ShareItemUiModel shareItemUiModel = (ShareItemUiModel) second;
                Function0 clickHandler3 = (Function0) third;
                Function0 clickHandler4 = (Function0) fourth;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                com.bumptech.glide.d_2.d(shareViewModel, shareItemUiModel, clickHandler3, clickHandler4, this.flag, composer7, updateChangedFlags7);
                return unit;
            // Reached for 7 or any other value outside 0 to 6, so first must hold a Function0 and
            // third and fourth must hold strings.
            default:
                Function0 clickHandler5 = (Function0) first;
                FormAppViewModel.FormAppTranslationsUiModel translationsUiModel = (FormAppViewModel.FormAppTranslationsUiModel) second;
                String str4 = (String) third;
                String str5 = (String) fourth;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(number | 1);
                FormAppComposablesKt.FormAppTranslationsSection(clickHandler5, translationsUiModel, this.flag, str4, str5, composer8, updateChangedFlags8);
                return unit;
        }
    }
}
