/*
 * Row model for the nationality list; id identifies rows across updates.
 */
package app.register.lead

data class NationalityItem(
    val name: String,
    val id: String
)
