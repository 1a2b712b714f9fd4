/*
 * a command runs asynchronously and reports to the callback passed to execute.
 */
package com.talnora.core.task.command.abstracts;

import com.talnora.core.task.EfunCommandCallBack;

public abstract class EfunCommand {
	public abstract void execute(EfunCommandCallBack callBack);
}
