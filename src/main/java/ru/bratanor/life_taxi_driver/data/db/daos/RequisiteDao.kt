package ru.bratanor.life_taxi_driver.data.db.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.bratanor.life_taxi_driver.data.db.models.BankAccount
import ru.bratanor.life_taxi_driver.data.db.models.BankCard
import ru.bratanor.life_taxi_driver.data.db.models.QiwiCard

@Dao
interface RequisiteDao {
    /**
     * Emits again after any insert into bank_accounts, including rows for other users.
     */
    @Query("SELECT * FROM bank_accounts WHERE cabinetId = :cabinetId AND userId = :userId")
    fun bankAccounts(cabinetId: String, userId: String): LiveData<List<BankAccount>>

    /**
     * Both bic and accountNumber must match. Rows whose stored bic or accountNumber is NULL never
     * equal a parameter, so they are not counted.
     */
    @Query("SELECT count(*) FROM bank_accounts WHERE cabinetId = :cabinetId AND userId = :userId AND bic = :bic AND accountNumber = :accountNumber")
    fun bankAccountsCount(cabinetId: String, userId: String, bic: String, accountNumber: String): Int

    @Query("SELECT * FROM bank_cards WHERE cabinetId = :cabinetId AND userId = :userId")
    fun bankCards(cabinetId: String, userId: String): LiveData<List<BankCard>>

    @Query("SELECT count(*) FROM bank_cards WHERE cabinetId = :cabinetId AND userId = :userId AND cardNumber = :cardNumber")
    fun bankCardsCount(cabinetId: String, userId: String, cardNumber: String): Int

    @Query("SELECT * FROM qiwi_cards WHERE cabinetId = :cabinetId AND userId = :userId")
    fun qiwiCards(cabinetId: String, userId: String): LiveData<List<QiwiCard>>

    @Query("SELECT count(*) FROM qiwi_cards WHERE cabinetId = :cabinetId AND userId = :userId AND cardNumber = :cardNumber")
    fun qiwiCardsCount(cabinetId: String, userId: String, cardNumber: String): Int

    /**
     * An entity with id 0 is given a new id, so this adds a row instead of replacing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBankAccount(bankAccount: BankAccount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBankCard(bankCard: BankCard)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQiwiCard(qiwiCard: QiwiCard)
}
