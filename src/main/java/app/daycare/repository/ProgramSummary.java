/*
 * Turns a ProgramVO into display data: a TagSection of two tag rows, a StatusInfo with icon and
 * color, and the raw program kept alongside. fromProgram does all the building; the constructor
 * only checks for null and stores. A date parsing failure leaves fromProgram as the parse
 * exception itself, through sneakyThrow.
 */
package app.daycare.repository;

import anc.feature.daycare.repository.service.resp.ProgramProcessStatus;
import anc.feature.daycare.repository.service.resp.ProgramVO;
import anc.feature.user.api.data.NameDisplayStyle;

import android.annotation.SuppressLint;

import com.pelvivio.anetcheckin.R;

import app.tag.model.Tag;
import app.tag.model.TagRow;
import app.tag.model.TagSection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramSummary {
    public final ProgramVO rawData;
    public final StatusInfo status;
    public final TagSection tagSection;

    public ProgramSummary(TagSection tagSection, StatusInfo statusInfo, ProgramVO programVO) {
        Intrinsics.checkNotNullParameter(tagSection, "tagSection");
        Intrinsics.checkNotNullParameter(statusInfo, "status");
        Intrinsics.checkNotNullParameter(programVO, "rawData");
        this.tagSection = tagSection;
        this.status = statusInfo;
        this.rawData = programVO;
    }

    @SuppressLint({"SimpleDateFormat"})
    public static final ProgramSummary fromProgram(ProgramVO programVO) {
        try {
            Intrinsics.checkNotNullParameter(programVO, "summary");
            // The first row gets the type, facility, supervisor and time tags; descriptionTags
            // becomes the second row. Each tag is added only when its text is non-empty, so either
            // row may end up empty.
            ArrayList tags = new ArrayList<>();
            ArrayList<Tag> descriptionTags = new ArrayList<>();
            boolean hasSupervisorFirstName = false;
            if (programVO.getType().length() > 0) {
                tags.add(new Tag(R.drawable.daycare_ic_program_detail_type, programVO.getType()));
            }
            if (programVO.getFacilityName().length() > 0) {
                tags.add(new Tag(R.drawable.daycare_ic_program_detail_location, programVO.getFacilityName()));
            }
            if (programVO.getSuperVisorFirstName().length() > 0) {
                hasSupervisorFirstName = true;
            }
            // The supervisor tag appears when either name part is non-empty. The full name comes
            // from NameDisplayStyle.Companion.formatFullName.
            if (hasSupervisorFirstName || programVO.getSuperVisorLastName().length() > 0) {
                tags.add(new Tag(R.drawable.daycare_ic_program_detail_supervisor, NameDisplayStyle.Companion.formatFullName(programVO.getSuperVisorFirstName(), programVO.getSuperVisorLastName())));
            }
            // Only the begin time is checked. The date must be yyyy-MM-dd, or parse throws
            // ParseException. The tag text is the begin time, a dash, the end time, a comma, then
            // the date as abbreviated month, unpadded day and year, with the month name taken from
            // the default locale.
            if (programVO.getDatetimeRange().getBeginTime().length() > 0) {
                tags.add(new Tag(R.drawable.daycare_ic_program_detail_time, programVO.getDatetimeRange().getBeginTime() + " - " + programVO.getDatetimeRange().getEndTime() + ", " + new SimpleDateFormat("MMM d yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(programVO.getDatetimeRange().getDate()))));
            }
            String name = programVO.getName();
            int processStatusId = programVO.getProcessStatusId();
            String processStatus = programVO.getProcessStatus();
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(processStatus, "label");
            // The color stays the default others color for every status except FINISHED.
            int colorResId = R.color.daycare_status_others;
            int iconResId;
            // processStatusId is matched against ProgramProcessStatus ordinals. An id matching
            // none of the three, such as a negative one, gets the not-available icon.
            if (processStatusId == ProgramProcessStatus.UPCOMING.ordinal()) {
                iconResId = R.drawable.ic_program_status_upcoming;
            } else if (processStatusId == ProgramProcessStatus.IN_PROGRESS.ordinal()) {
                iconResId = R.drawable.ic_program_status_in_progress;
            } else if (processStatusId == ProgramProcessStatus.FINISHED.ordinal()) {
                iconResId = R.drawable.ic_program_status_finished;
                colorResId = R.color.daycare_status_finish;
            } else {
                iconResId = R.drawable.ic_program_status_na;
            }
            StatusInfo statusInfo = new StatusInfo(name, iconResId, colorResId, processStatus);
            if (programVO.getDescription().length() > 0) {
                descriptionTags.add(new Tag(R.drawable.daycare_ic_program_detail_description, programVO.getDescription()));
            }
            // The section always holds exactly two rows, in this order: the general tags, then the
            // description row.
            return new ProgramSummary(new TagSection(CollectionsKt.listOf(new TagRow[]{new TagRow(tags), new TagRow(descriptionTags)})), statusInfo, programVO);
        } catch (Throwable throwable) {
            // Checked exceptions, chiefly ParseException from the date, escape undeclared through
            // sneakyThrow. Unchecked exceptions pass through unchanged as well.
            throw sneakyThrow(throwable);
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Summary(tagSection=");
        builder.append(this.tagSection);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", rawData=");
        builder.append(this.rawData);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramSummary)) {
            return false;
        }
        ProgramSummary programSummary = (ProgramSummary) obj;
        return Intrinsics.areEqual(this.tagSection, programSummary.tagSection) && Intrinsics.areEqual(this.status, programSummary.status) && Intrinsics.areEqual(this.rawData, programSummary.rawData);
    }

    public int hashCode() {
        // Computed as ((tagSection*31 + status)*31 + rawData), over the same fields that equals
        // compares.
        return this.rawData.hashCode() + ((this.status.hashCode() + (this.tagSection.hashCode() * 31)) * 31);
    }

    // rethrows checked exceptions (date parsing) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is thrown as is and this method never returns.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
