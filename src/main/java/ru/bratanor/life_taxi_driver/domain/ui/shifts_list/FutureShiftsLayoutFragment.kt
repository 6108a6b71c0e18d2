/*
 * Shows a list of upcoming shifts in a RecyclerView. newInstance stores the shifts in the
 * arguments bundle, onCreate reads them back into futureShifts, and onCreateView builds the list
 * and passes them to ShiftsListAdapter in "future" mode. Because onCreate runs before
 * onCreateView, the list is already loaded when the adapter is created. If no arguments were set,
 * futureShifts stays null.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shifts_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ru.bratanor.life_taxi_driver.data.remote.models.ShiftCompact
import ru.bratanor.life_taxi_driver.databinding.FragmentFutureShiftsLayoutBinding
import ru.bratanor.life_taxi_driver.domain.adapters.ShiftsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ShiftsListItemClickListener

class FutureShiftsLayoutFragment : Fragment() {

    private lateinit var binding: FragmentFutureShiftsLayoutBinding
    private lateinit var adapter: ShiftsListAdapter
    private var futureShifts: ArrayList<ShiftCompact>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            futureShifts = it.getParcelableArrayList(FUTURE_SHIFTS_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFutureShiftsLayoutBinding.inflate(
            inflater, container, false)

        // Tells RecyclerView that item changes never resize the recycler itself, so it can skip
        // re-measuring the container when items change.
        binding.shiftsListRecycler.setHasFixedSize(true)
        binding.shiftsListRecycler.layoutManager =
            LinearLayoutManager(requireContext())

        adapter = ShiftsListAdapter(
            type = "future",
            listener = ShiftsListItemClickListener { }
        )

        binding.shiftsListRecycler.adapter = adapter

        adapter.submitList(futureShifts)

        return binding.root
    }

    companion object {
        /**
         * The same key is used to write and read the list, and it lives only in this fragment's
         * own arguments bundle, so it cannot clash with the past shifts fragment's key of the same
         * value.
         */
        private const val FUTURE_SHIFTS_KEY = "shifts"

        fun newInstance(shifts: List<ShiftCompact>): FutureShiftsLayoutFragment {
            val fragment = FutureShiftsLayoutFragment()
            val bundle = Bundle().apply {
                putParcelableArrayList(
                    FUTURE_SHIFTS_KEY,
                    shifts as ArrayList<ShiftCompact>
                )
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
