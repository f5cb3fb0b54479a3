// Stand-in for a library type that the merged toInputStream fragment in com/elnodor/presentation/settings/TimezoneSettingsEffect.kt only names as a parameter type.
package xa

class a_2
