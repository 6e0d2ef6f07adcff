/*
 * Deletes a local file once an HTTP request finishes, whether it failed or succeeded, and logs the
 * outcome.
 */
package com.albera.bizhuan.core;

import com.melnodex.http.HttpResult;
import com.melnodex.http.callback.HttpCallback;
import com.melnodex.util.DebugLog;

import java.io.File;

final class FileDeleteCallback extends HttpCallback<String>
{
	private final File file;
	FileDeleteCallback(File file)
	{
		this.file = file;
	}

	@Override
	public void onFailure()
	{
		DebugLog.error("文件上传失败");
		// The file is deleted only if it still exists, and an exception from the check or the
		// delete is logged instead of rethrown.
		try
		{
			if(file.exists())
			{
				file.delete();
			}
		}
		catch(Exception e)
		{
			DebugLog.error(e.toString());
		}
	}

	@Override
	public void onSuccess(HttpResult<String> responseInfo)
	{
		DebugLog.debug("文件上传成功");
		try
		{
			if(file.exists())
			{
				file.delete();
			}
		}
		catch(Exception e)
		{
			DebugLog.error(e.toString());
		}
	}
}
