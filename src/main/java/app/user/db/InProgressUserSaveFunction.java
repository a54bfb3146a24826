/*
 * Adapts dao.saveUser to a one-argument function. invoke treats its argument as the caller's
 * Continuation and passes through whatever saveUser returns, so the captured user is saved each
 * time the function is invoked.
 */
package app.user.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import registration.entity.CompleteInProgressUserEntity;

public final class InProgressUserSaveFunction implements Function1 {
  private final CompleteInProgressUserEntity user;

  private final InProgressUserDao dao;

  public InProgressUserSaveFunction(final InProgressUserDao dao,
      final CompleteInProgressUserEntity user) {
    this.dao = dao;
    this.user = user;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object invoke(Object p1) {
    return dao.saveUser(user, (Continuation<? super Unit>) p1);
  }
}
