/*
 * Shows a list of completed shifts in a RecyclerView and opens the detail screen when one is
 * tapped. newInstance stores the shifts in the arguments bundle, onCreate reads them into
 * pastShifts, and onCreateView passes them to ShiftsListAdapter in "past" mode. A tap is forwarded
 * to the parent ShiftsListFragment with the shift's id, so this fragment must be shown as a child
 * of that fragment.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shifts_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ru.bratanor.life_taxi_driver.data.remote.models.ShiftCompact
import ru.bratanor.life_taxi_driver.databinding.FragmentPastShiftsLayoutBinding
import ru.bratanor.life_taxi_driver.domain.adapters.ShiftsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ShiftsListItemClickListener

class PastShiftsLayoutFragment : Fragment() {

    private lateinit var binding: FragmentPastShiftsLayoutBinding
    private lateinit var adapter: ShiftsListAdapter
    private var pastShifts: ArrayList<ShiftCompact>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null only when no bundle was set on the fragment, and pastShifts then stays
        // null.
        arguments?.let {
            pastShifts = it.getParcelableArrayList(PAST_SHIFTS_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPastShiftsLayoutBinding.inflate(
            inflater, container, false)

        // Tells RecyclerView that item changes never resize the recycler itself, so it can skip
        // re-measuring the container.
        binding.shiftsListRecycler.setHasFixedSize(true)
        binding.shiftsListRecycler.layoutManager =
            LinearLayoutManager(requireContext())

        adapter = ShiftsListAdapter(
            type = "past",
            listener = ShiftsListItemClickListener { shift ->
                (parentFragment as ShiftsListFragment).navigateToShiftDetail(shift.shift_id) }
        )

        binding.shiftsListRecycler.adapter = adapter

        adapter.submitList(pastShifts)

        return binding.root
    }

    companion object {
        /**
         * This key must match on both the write in newInstance and the read in onCreate.
         */
        private const val PAST_SHIFTS_KEY = "shifts"

        fun newInstance(shifts: List<ShiftCompact>): PastShiftsLayoutFragment {
            val fragment = PastShiftsLayoutFragment()
            val bundle = Bundle().apply {
                putParcelableArrayList(
                    PAST_SHIFTS_KEY,
                    shifts as ArrayList<ShiftCompact>,
                )
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
