package app.work.foreground

import J.f_2
import L0.X_2
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import b5.z_2
import app.scheduling.d_2
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import app.form.contacts.ContactSelectorViewModel
import app.form.contacts.RecipientSearchJob
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.work.foreground.o_2
import app.model.request.FormAppPostRequest
import model.response.CheckBoxFormField
import model.response.MultipleOptionsFormField
import response.MultipleUsersFormField
import model.response.NumberFormField
import model.response.Option
import model.response.TextFormField
import model.response.UserDetails
import model.response.Value
import app.model3.LoadingState
import app.home.viewmodel.FormAppViewModel2
import app.home.viewmodel.SubmitFormFieldsAction

/**
 * The branches of WorkForegroundTask, an R8-merged class, whose owners do not compile yet: the
 * WorkManager step that moves work to the foreground (kind 0, WorkForegroundUpdater), the next page
 * of the contact selector search (1, ContactSelectorViewModel) and the form submit (3,
 * FormAppViewModel). They go back into WorkForegroundTask as their owners come in.
 */
class MergedForegroundTask(
    val target: Any?,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {

        // Moves the work to the foreground and posts its notification
        0 -> {
            val updater = target as WorkForegroundUpdater
            val workSpecId = value1 as UUID
            val info = value2 as ForegroundInfo
            val context = value3 as Context

            val id = workSpecId.toString()
            val spec = updater.workSpecDao.n(id)
            // Fails with the message below when no spec exists for the id or its b.a() check
            // holds, so nothing is moved or notified.
            if (spec == null || spec.b.a()) {
                throw IllegalStateException(
                    "Calls to setForegroundAsync() must complete before a ListenableWorker " +
                        "signals completion of work by returning an instance of " +
                        "Result."
                )
            }

            // Hand the pending worker over to the foreground service, holding a wake lock
            val processor = updater.processor
            // Removing from g and adding to f happen under processor.k, so no other holder of that
            // lock sees the worker in both maps or in neither.
            synchronized(processor.k) {
                z_2.e().f(d_2.l, "Moving WorkSpec ($id) to the foreground")
                // Only a worker still in g is moved; if it is absent, no service is started here,
                // but the notify intent below is still sent.
                val future = processor.g.remove(id)
                if (future != null) {
                    var wakeLock = processor.a
                    // The wake lock is created and acquired only when none is held, and is reused
                    // after that.
                    if (wakeLock == null) {
                        wakeLock = o_2.a(processor.b, "ProcessorForegroundLck")
                        processor.a = wakeLock
                        wakeLock.acquire()
                    }
                    processor.f[id] = future
                    val intent = j5.a_2.a(
                        processor.b,
                        f_2.u(future.a),
                        info,
                    )
                    processor.b.startForegroundService(intent)
                }
            }

            // Ask the foreground service to show the notification for this work
            val workSpecId2 = f_2.u(spec)
            val systemIntent = Intent(context, SystemForegroundService::class.java)
            systemIntent.action = "ACTION_NOTIFY"
            systemIntent.putExtra("KEY_NOTIFICATION_ID", info.notificationId)
            systemIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.foregroundServiceType)
            systemIntent.putExtra("KEY_NOTIFICATION", info.notification)
            systemIntent.putExtra("KEY_WORKSPEC_ID", workSpecId2.a)
            systemIntent.putExtra("KEY_GENERATION", workSpecId2.b)
            // Sent whether or not the worker was moved above.
            context.startService(systemIntent)
            // Null is the result for a Void future.
            null
        }

        // Loads the next page of results for the current search term
        1 -> {
            val matches = target as List<*>
            val viewModel = value1 as ContactSelectorViewModel
            val fieldId = value2 as String
            val searchState = value3 as X_2<*>
            // With no matches, no new search is started.
            if (matches.isNotEmpty()) {
                val query = searchState.value as String
                val currentCount = viewModel.selectionList.size
                val pageLimit = 20
                // Rounds up to whole pages: 45 selected gives 3, 40 gives 2, 0 gives 0.
                val targetCount = Math.ceil(currentCount.toDouble() / pageLimit).toInt()
                // Runs in viewModelScope, so it is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = RecipientSearchJob(viewModel, query, targetCount, false, fieldId, null),
                )
            }
            Unit
        }

        // Validates the form and, if every field is valid, submits it
        3 -> {
            val viewModel = target as FormAppViewModel
            val senderId = value1 as String?
            val appId = value2 as String?
            val actionViewModel = value3 as FormAppViewModel2

            // A field with a missing or unknown key fails validation
            val updateFieldStates = viewModel.fieldStates
            val updateMultiSelectState = viewModel.multiSelectStates
            val updateUserStates = viewModel.selectionStates
            val updateCheckBoxStates = viewModel.checkBoxStates
            val fieldsResult = viewModel.formFieldsState.value
            // all() is true for an empty list and stops at the first invalid field, so validators
            // for later fields are not called. A null field list yields null, not true.
            val isFieldsValid = fieldsResult?.all { field ->
                val itemId = field.id
                val itemSettings = field.settings
                val formItemRequired = field.required
                val valid = when (field.key) {
                    "text" -> {
                        // A field with no state is validated as an empty string.
                        val input = updateFieldStates.value[itemId]?.inputValue ?: ""
                        val minLength = itemSettings?.minlength?.toIntOrNull()
                        val maxLength = itemSettings?.maxlength?.toIntOrNull()
                        viewModel.validateText(itemId, input, minLength, maxLength, formItemRequired)
                    }
                    "link" -> {
                        val input = updateFieldStates.value[itemId]?.inputValue ?: ""
                        viewModel.validateLink(input, itemId, formItemRequired)
                    }
                    "user" -> {
                        val selection = updateUserStates.value[itemId] ?: emptyList()
                        viewModel.validateUserField(formItemRequired, itemId, selection)
                    }
                    "options" -> {
                        val selection = updateMultiSelectState.value[itemId]?.selectedOptions ?: emptyList()
                        viewModel.validateMultiSelect(formItemRequired, itemId, selection)
                    }
                    "checkbox" -> {
                        val checkboxItem = updateCheckBoxStates.value[itemId]
                        viewModel.validateCheckBox(checkboxItem?.inputValue, formItemRequired, itemId)
                    }
                    "number" -> {
                        // Input that is not an integer becomes null. BigInteger keeps large values
                        // and bounds from overflowing during the range check.
                        val input = updateFieldStates.value[itemId]?.inputValue?.toBigIntegerOrNull()
                        val minValue = itemSettings?.min?.toBigIntegerOrNull()
                        val maxValue = itemSettings?.max?.toBigIntegerOrNull()
                        viewModel.validateNumber(itemId, input, minValue, maxValue, formItemRequired)
                    }
                    "date" -> {
                        val input = updateFieldStates.value[itemId]?.inputValue ?: ""
                        viewModel.validateDate(input, itemId, formItemRequired)
                    }
                    else -> false
                }
                valid
            }

            // Compared with true because a null result means no fields were loaded.
            if (isFieldsValid == true) {
                // Build the request body from the entered values
                val formFieldsState = viewModel.formFieldsState
                val updateFieldStates2 = viewModel.fieldStates
                val updateMultiSelectState2 = viewModel.multiSelectStates
                val updateUserStates2 = viewModel.selectionStates
                val updateCheckBoxStates2 = viewModel.checkBoxStates

                // Unknown keys are dropped; a known field with no state still sends a Value with a
                // null body.
                val itemValues = formFieldsState.value?.mapNotNull { item ->
                    val itemId = item.id
                    when (item.key) {
                        "text", "link" -> {
                            val textFieldState =
                                updateFieldStates2.value[itemId]?.inputValue?.let { TextFormField(it) }
                            Value(itemId, textFieldState)
                        }
                        "user" -> {
                            val userFieldState =
                                updateUserStates2.value[itemId]?.map {
                                    UserDetails(
                                        it.sender.id,
                                        it.sender.slug,
                                        it.sender.displayName,
                                        it.sender.displayNameInitials,
                                        it.sender.color,
                                    )
                                }
                                    ?.let { MultipleUsersFormField(it) }
                            Value(itemId, userFieldState)
                        }
                        "options" -> {
                            val multipleOptionsFormField =
                                updateMultiSelectState2.value[itemId]?.selectedOptions?.map {
                                    Option(
                                        value = it.id,
                                        label = it.name,
                                    )
                                }
                                    ?.let { MultipleOptionsFormField(it) }
                            Value(itemId, multipleOptionsFormField)
                        }
                        "checkbox" -> {
                            val checkBoxFieldState =
                                updateCheckBoxStates2.value[itemId]?.inputValue?.let { CheckBoxFormField(it) }
                            Value(itemId, checkBoxFieldState)
                        }
                        "number" -> {
                            val numberFieldState =
                                updateFieldStates2.value[itemId]?.inputValue?.toInt()?.let { NumberFormField(it) }
                            Value(itemId, numberFieldState)
                        }
                        "date" -> {
                            val textFieldState =
                                updateFieldStates2.value[itemId]?.inputValue ?: ""
                            // Input must match this pattern; it becomes midnight UTC and is sent
                            // as an ISO-8601 instant string.
                            val formatter =
                                java.time.format.DateTimeFormatter.ofPattern(
                                    "MM/dd/yyyy",
                                    java.util.Locale.US,
                                )
                            val isoDate: java.time.Instant? =
                                try {
                                    val date =
                                        java.time.LocalDate.parse(
                                            textFieldState,
                                            formatter,
                                        )
                                    date
                                        .atStartOfDay(java.time.ZoneOffset.UTC)
                                        .toInstant()
                                } catch (e: java.time.format.DateTimeParseException) {
                                    // An unparseable date sends a null body instead of failing the
                                    // submit.
                                    println(
                                        "Error: Invalid input date format for '$textFieldState'. Expected MM/dd/yyyy.",
                                    )
                                    null
                                }
                            Value(itemId, isoDate?.let { TextFormField(isoDate.toString()) })
                        }
                        else -> null
                    }
                }.orEmpty()

                val response = FormAppPostRequest(values = itemValues)
                // With a missing sender or app id, nothing is submitted after validation passes.
                if (senderId != null && appId != null) {
                    // Loading is set before the job starts, so observers see it before any result.
                    actionViewModel.selectedFormResponseResult.update { LoadingState }
                    actionViewModel.scope.launch(
                        block = SubmitFormFieldsAction(actionViewModel, senderId, appId, response, null),
                    )
                }
            }
            Unit
        }

        else -> throw IllegalArgumentException("kind $kind")
    }
}
