/*
 * Checks two rules without any screen. The first is how ProgramData.getKids orders and filters a
 * roster for each KidStatusFilter. The second is which zip and phone validators the profile form
 * applies. Each validator check runs every validator in a list, so a value passes only when all of
 * them accept it.
 */
package app.daycare

import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.ProgramVO
import app.daycare.kid.profile.edit.ProfileForm
import app.daycare.repository.KidStatusFilter
import app.daycare.repository.ProgramData
import app.daycare.repository.ProgramSummary
import app.daycare.repository.StatusInfo
import app.tag.model.TagSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the roster and the profile form: the status filters' lists and the zip and phone checks. */
@RunWith(RobolectricTestRunner::class)
class DaycareRulesTest {

    /**
     * Only the names and statusV1 are set; every other KidVO field keeps its default.
     */
    private fun kid(first: String, last: String, status: String) = KidVO(firstName = first, lastName = last, statusV1 = status)

    @Test
    fun attendedListsTheCheckedInThenTheCheckedOutEachByName() {
        val data = ProgramData(
            ProgramSummary(TagSection(emptyList()), StatusInfo(), ProgramVO()),
            listOf(kid("Zoe", "Avery", "CheckIn"), kid("Amy", "Brook", "CheckOut"), kid("Bob", "Cole", "CheckIn"),
                kid("Cat", "Dunn", "NotCheckedIn"), kid("Dan", "Eads", "Absent"))
        )
        fun names(filter: KidStatusFilter) = data.getKids(filter).map { it.firstName }
        // ATTENDED lists checked-in kids first and then checked-out ones, each group sorted by
        // first name, so the order is Bob, Zoe, then Amy. TOTAL sorts everyone by first name, and
        // the other filters keep one status each.
        assertEquals(listOf("Bob", "Zoe", "Amy"), names(KidStatusFilter.ATTENDED))
        assertEquals(listOf("Amy", "Bob", "Cat", "Dan", "Zoe"), names(KidStatusFilter.TOTAL))
        assertEquals(listOf("Cat"), names(KidStatusFilter.NOT_CHECKED_IN))
        assertEquals(listOf("Dan"), names(KidStatusFilter.ABSENT))
    }

    @Test
    fun zipCodesAreCheckedByCountryAndPhoneNumbersByLength() {
        val form = ProfileForm()
        val us = form.zipValidatorsByCountry["US"]!!
        // The US list accepts the ZIP+4 form, while four digits fail.
        assertTrue(us.all { it.isValid("12345-6789") })
        assertFalse(us.all { it.isValid("1234") })
        val ca = form.zipValidatorsByCountry["CA"]!!
        assertTrue(ca.all { it.isValid("M5H 1A1") })
        // The same postal code in lower case fails, so the letters must be upper case.
        assertFalse(ca.all { it.isValid("m5h 1a1") })
        // A country with no entry has no zip validators at all.
        assertFalse(form.zipValidatorsByCountry.containsKey("GB"))
        // Six digits fail and ten digits pass.
        assertFalse(form.phoneValidators.all { it.isValid("619555") })
        assertTrue(form.phoneValidators.all { it.isValid("6195550101") })
    }
}
